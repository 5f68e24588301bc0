package unnamed

import fr.lantabex.pulsar.directdebit.ui.main.coremandates.CoreMandateRow

/**
 * A core mandate of the list: its creditor and the date of its last debit; a click opens it.
 */
class CoreMandateOperationItem(
    model: CoreMandateRow.CoreMandateOperation,
    private val onClicked: () -> Unit
) : BaseItem<CoreMandateRow.CoreMandateOperation>(model, R.layout.item_core_mandate_operation) {

    override fun ItemViewHolder.bind() {
        with(CoreMandateItemBinding.bind(itemView)) {
            title.text = model.item.creditorLabel.orEmpty()
            description.text = model.item.activity.date.orEmpty()
            root.setOnClickListener { onClicked() }
        }
    }
}
