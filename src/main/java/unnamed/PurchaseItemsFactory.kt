package unnamed

/**
 * The requests list: one card per request, then, when the broom wagon is shown, its card.
 */
object PurchaseItemsFactory {

    fun build(
        proposals: List<PurchaseProposalActionView>,
        bookingAvailable: Boolean,
        broomWagonEnabled: Boolean,
        onPurchaseItemClicked: (String, DetailType, String) -> Unit
    ): List<BaseItem<out SealedBase>> =
        proposals.map { PurchaseItem(PurchaseEntry(it, onPurchaseItemClicked)) } +
            listOfNotNull(BroomWagonItem(BroomWagonEntry(bookingAvailable, onPurchaseItemClicked)).takeIf { broomWagonEnabled })
}
