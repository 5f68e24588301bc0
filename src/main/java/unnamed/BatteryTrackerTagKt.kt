/*
 * Builds a tag from "BatteryChrgTracker" with the factory prefix once, when the file initializes.
 */
package unnamed

private val TAG: String = WorkTagFactory.tagWithPrefix("BatteryChrgTracker")
