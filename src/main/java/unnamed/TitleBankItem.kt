package unnamed

import fr.lantabex.pulsar.accounts.ui.aggregation.bank.list.BankListModel
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/** The title row of the bank list. */
class TitleBankItem(model: BankListModel.TitleUIModel) :
    BaseItem<BankListModel.TitleUIModel>(model, R.layout.list_item_section) {

    override fun ItemViewHolder.bind() {
        ListItemSectionBinding.bind(itemView).title.text = model.title.resolveToString(itemView.context)
    }
}
