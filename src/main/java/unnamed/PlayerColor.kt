package unnamed

/**
 * @property code represents a code associated with this color
 * @property title represents the title string resource id associated with this color
 */
enum class PlayerColor(val code : String, val title: Int?) {
    WHITE("1", R.string.white),
    BLACK("2", R.string.black),
    UNKNOWN("", null);

    companion object {
        /**
         * Any code not matching WHITE or BLACK yields UNKNOWN, so callers must handle its null
         * title.
         */
        fun fromCode(code: String): PlayerColor {
            return values().firstOrNull {
                it.code == code
            }?: UNKNOWN
        }
    }
}
