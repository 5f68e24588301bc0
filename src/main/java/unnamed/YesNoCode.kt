/*
 * Maps a code to YesNoCode, where null or any code other than YES's resolves to NO.
 */
package unnamed

enum class YesNoCode(val code: String) {
    YES("O"),

    NO("N");

    companion object CodeResolver {
        fun fromCode(code: String?): YesNoCode {
            return values().find { it.code == code } ?: NO
        }
    }
}
