package unnamed

/**
 * One request of the requests list, opened with its id, detail type and home loan folder id.
 */
data class PurchaseEntry(
    val proposal: PurchaseProposalActionView,
    val onPurchaseClicked: (String, DetailType, String) -> Unit
) : SealedBase()
