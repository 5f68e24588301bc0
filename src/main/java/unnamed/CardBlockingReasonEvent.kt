package unnamed

/**
 * A when over CardBlockingReasonEvent can be exhaustive over these three objects.
 */
sealed interface CardBlockingReasonEvent {
    object FirstSentinel : CardBlockingReasonEvent

    object SecondSentinel : CardBlockingReasonEvent

    object ThirdSentinel : CardBlockingReasonEvent
}
