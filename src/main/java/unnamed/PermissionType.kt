package unnamed

import android.Manifest

/**
 * True names and list of permissions of potential Web authorizations needed.
 */
enum class PermissionType(val webName: String, val permission: List<String>) {
    /**
     * No Android runtime permission is requested for files.
     */
    FILES("FILES", emptyList()),
    CAMERA("CAMERA", listOf(Manifest.permission.CAMERA)),
    CONTACT("CONTACT", listOf(Manifest.permission.READ_CONTACTS)),
    /**
     * The web name is LOCATION, not GEOLOCATION, so match on webName.
     */
    GEOLOCATION("LOCATION", listOf(Manifest.permission.ACCESS_FINE_LOCATION))
}
