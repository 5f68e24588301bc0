/*
 * Four message severity levels, ordered from PRIMARY up to ERROR.
 */
package unnamed

enum class Severity {
    PRIMARY,
    SECONDARY,
    WARNING,
    ERROR
}
