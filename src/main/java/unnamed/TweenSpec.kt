package unnamed

/**
 * Plays a fixed duration animation with the specified [easing] within the [durationMillis].
 *
 * @param durationMillis duration of the animation spec
 * @param delay amount of time in milliseconds that animation waits before it plays
 * @param easing easing curve used by the animation.
 */
class TweenSpec<T>(
    private val durationMillis: Int = 300,
    private val delay: Int = 0,
    private val easing: Easing = FastOutSlowInEasing
) : Convertible<T> {

    /**
     * The converter is ignored; only duration, delay and easing are passed on unchanged.
     */
    final override fun <V : KFloat120Vector> map(converter: BidirectionalConverter<T, V>): DurationBasedAnimationSpec<V> {
        return DurationBasedAnimationSpec(durationMillis, delay, easing)
    }

    /**
     * T is erased, so specs with equal settings but different T compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is TweenSpec<*> &&
                other.durationMillis == durationMillis &&
                other.delay == delay &&
                other.easing == easing
    }

    override fun hashCode(): Int {
        // Mixes the same three fields equals uses; e.g. 300 ms, no delay gives (9300 + easing
        // hash) * 31.
        return (durationMillis * 31 + easing.hashCode()) * 31 + delay
    }
}
