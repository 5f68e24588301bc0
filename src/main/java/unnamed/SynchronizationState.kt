package unnamed

/**
 * Entry order fixes ordinals and compareTo, so reordering changes how states compare.
 */
enum class SynchronizationState {
    INELIGIBLE, NOT_SYNCHRONIZED, IN_PROGRESS, SYNCHRONIZED
}
