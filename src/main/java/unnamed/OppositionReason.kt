/*
 * Card blocking reasons, each paired with a fixed two-character code string.
 */
package unnamed

enum class OppositionReason(val code: String) {
    THEFT("01"),
    LOSS("03"),
    FRAUD("04"),
    NOT_RECEIVED("05")
}
