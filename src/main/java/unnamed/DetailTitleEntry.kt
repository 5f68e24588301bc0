/*
 * A DetailEntry title row with a flag and an optional purchase proposal view.
 */
package unnamed

data class DetailTitleEntry(
    val isActionItemTitle: Boolean,
    val myRequest: PurchaseProposalActionView?,
) : DetailEntry()
