package unnamed

/**
 * It has a single abstract method, so a lambda can serve as a TickListener.
 */
fun interface TickListener : IntrinsicLayoutModifier {
    fun onTick(time: Long)
}
