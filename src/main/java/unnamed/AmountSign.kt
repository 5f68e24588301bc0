/*
 * Enum of three sign choices: Any, Positive and Negative, with no behaviour attached.
 */
package unnamed

enum class AmountSign {
    Any, Positive, Negative
}
