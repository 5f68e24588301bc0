/*
 * Immutable geographic point holding latitude and longitude as Double values.
 */
package unnamed

data class MapCoordinates(val latitude: Double, val longitude: Double)
