/*
 * Binds one offer row: shows its label and reports the offer's document id when tapped.
 */
package unnamed

class OfferItemBinder(
    model: CheckAndConfirmReceiptOfferUiModel,
    private val onOfferClicked: (offerId: String) -> Unit
) : BaseItem<CheckAndConfirmReceiptOfferUiModel>(model, R.layout.check_and_confirm_receipt_offer_item) {

    override fun ItemViewHolder.bind() {
        with(CheckAndConfirmReceiptOfferItemBinding.bind(itemView)) {
            label.text = model.label

            // The callback receives the document id, not the row position.
            root.setOnClickListener { onOfferClicked(model.documentId) }
        }
    }

}
