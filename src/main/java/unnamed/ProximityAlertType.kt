/*
 * Alert kinds, each paired with the string id used to look it up.
 */
package unnamed

enum class ProximityAlertType(val id: String) {
    UNKNOWN("0"),
    PROXIMITY("1"),
    DISTANCE("2"),
    TOLL_OR_PARKING("3");

    companion object Lookup {
        /**
         * Returns null for a null id or one that matches no entry. For example, "3" gives
         * TOLL_OR_PARKING and "4" gives null.
         */
        fun findById(id: String?): ProximityAlertType? = ProximityAlertType.values().find { it.id == id }
    }
}
