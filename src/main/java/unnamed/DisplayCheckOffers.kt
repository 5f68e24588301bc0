/*
 * UI result carrying the check-and-confirm receipt offers to display.
 */
package unnamed

internal data class DisplayCheckOffers(
        val checkOffers: List<CheckAndConfirmReceiptOfferUiModel>
) : UiResult
