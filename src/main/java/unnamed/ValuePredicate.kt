package unnamed

/**
 * Single-method fun interface, so a Kotlin lambda can stand in for it.
 */
fun interface ValuePredicate {

    fun test(value: Any) : Boolean
}
