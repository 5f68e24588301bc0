package unnamed

/**
 * Log tag of the storage-not-low tracker.
 */
val tag: String = WorkTagFactory.tagWithPrefix("StorageNotLowTracker")
