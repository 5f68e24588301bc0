package unnamed

/**
 * Removes every [RemovableEvent] and every coach-related [TransactionRequestKey].
 */
fun ResourceRegistry.removeMatchingEvents() {
    // A TransactionRequestKey is removed only when isCoachRelated is true, while every
    // RemovableEvent is removed.
    removeResourcesIf {
        it is RemovableEvent
                || it is TransactionRequestKey && it.isCoachRelated()
    }
}
