/*
 * Converts a MapLocation to a Google Maps LatLng from its latitude and longitude.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng

fun MapLocation.toLatLng(): LatLng = LatLng(latitude, longitude)
