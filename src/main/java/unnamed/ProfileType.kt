/*
 * Enumerates private and professional profiles, each paired with its string code.
 */
package unnamed

enum class ProfileType(val code: String) {
    PRIVATE("0"),
    PROFESSIONAL("1")
}
