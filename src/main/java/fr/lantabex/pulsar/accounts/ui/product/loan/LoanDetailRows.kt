package fr.lantabex.pulsar.accounts.ui.product.loan

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.BaseItem
import unnamed.ItemViewHolder
import unnamed.LoanDetailRowBinding
import unnamed.LoanDetailSectionBinding

/** A section title of the loan details. */
class SectionItem(model: LoanDetailItem.Section) : BaseItem<LoanDetailItem.Section>(model, R.layout.loan_detail_section) {
    override fun ItemViewHolder.bind() {
        LoanDetailSectionBinding.bind(itemView).title.setText(model.title)
    }
}

/** A detail of the loan: its title and its value. */
class DetailItem(model: LoanDetailItem.Detail) : BaseItem<LoanDetailItem.Detail>(model, R.layout.loan_detail_row) {
    override fun ItemViewHolder.bind() {
        val binding = LoanDetailRowBinding.bind(itemView)
        binding.title.setText(model.title)
        binding.detail.text = model.detail.resolveToString(itemContext)
    }
}
