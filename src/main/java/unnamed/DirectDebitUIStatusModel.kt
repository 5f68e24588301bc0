/*
 * Immutable pair of a status label and its StatusDesign; equality compares both.
 */
package unnamed

data class DirectDebitUIStatusModel(
    val statusLabel: Message,
    val statusDesign: StatusDesign
)
