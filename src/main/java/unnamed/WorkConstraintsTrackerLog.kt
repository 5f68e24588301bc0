/*
 * Holds a tag string that WorkTagFactory.tagWithPrefix derives once from "WorkConstraintsTracker".
 */
package unnamed

val workConstraintsTrackerTag: String = WorkTagFactory.tagWithPrefix("WorkConstraintsTracker")
