/*
 * Maps a code string to a requirement; null or unknown codes give NO_ACTION.
 */
package unnamed

enum class ActionRequirement(val code: String) {
    NO_ACTION("0"),
    ACTION_REQUIRED("1"),
    ACTION_REQUIRED_IN_AGENCY("2");

    companion object {
        fun fromCode(code: String?): ActionRequirement {
            return values().firstOrNull { it.code == code } ?: NO_ACTION
        }
    }
}
