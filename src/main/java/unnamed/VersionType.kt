/*
 * Each version kind carries a fixed two-character string code rather than a number.
 */
package unnamed

enum class VersionType (val code: String) {
    MAJOR("01"),
    MINOR("02")
}
