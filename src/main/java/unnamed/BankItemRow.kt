package unnamed

import fr.lantabex.pulsar.accounts.ui.aggregation.bank.list.BankListModel
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/** A bank of the bank list, with its logo and name; a tap opens its authentication. */
class BankItemRow(
    model: BankListModel.BankUIModel,
    private val onClick: (bankId: Int, iconId: Int?, bankName: Message) -> Unit
) : BaseItem<BankListModel.BankUIModel>(model, SecurPassLayouts.cardItem) {

    override fun ItemViewHolder.bind() {
        val binding = CardItem2Binding.bind(itemView)
        binding.icon.setImageResource(model.iconId)
        binding.title.text = model.name.resolveToString(itemView.context)
        binding.root.setOnClickListener { onClick(model.id, model.iconId, model.name) }
    }
}
