package unnamed

/**
 * Top-level, so every user in the package logs under this tag.
 */
val TAG: String = WorkTagFactory.tagWithPrefix("WorkConstraintsTracker")
