/*
 * Pairs a document identifier with a text label; data class equality compares both strings.
 */
package unnamed

data class CheckAndConfirmReceiptOfferUiModel(
    val documentId: String,
    val label: String
)
