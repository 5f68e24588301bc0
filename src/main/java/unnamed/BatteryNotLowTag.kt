/*
 * Computes a tag string once through qv4.i and exposes it read-only.
 */
package unnamed

private val TAG: String = qv4.i("BatteryNotLowTracker")

val batteryNotLowTag: String
    get() = TAG
