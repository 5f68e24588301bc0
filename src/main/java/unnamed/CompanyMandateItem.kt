package unnamed

import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import fr.lantabex.pulsar.directdebit.ui.main.companymandates.CompanyMandateUIModel
import fr.lantabex.pulsar.directdebit.ui.main.companymandates.CompanyMandatesListItem

class CompanyMandateItem(
    model: CompanyMandatesListItem.MandateEntry,
    private val onItemClicked: (CompanyMandateUIModel) -> Unit
) : BaseItem<CompanyMandatesListItem.MandateEntry>(model, LayoutIds5.item_company_mandate) {

    /**
     * Rebinds every field on each bind, so a recycled view keeps no state from the previous
     * mandate.
     */
    override fun ItemViewHolder.bind() {
        with(ItemCompanyMandateBinding.bind(itemView)) {
            label.setTextOrHide(model.item.creditorLabel)
            accountLabel.setTextOrHide(model.item.accountLabel)
            accountId.setOptionalText(model.item.accountNumber)
            uniqueMandatReference.setTextOrHide(model.item.uniqueMandateReference)
            // Both the text appearance and the background come from the status style.
            with(model.item.status.style) {
                TextViewCompat.setTextAppearance(status, textAppearance)
                status.setBackgroundResource(background)
            }
            status.text = model.item.status.label.text
            // Visibility depends only on isHidden, even when the label text is empty.
            status.isVisible = model.item.status.isHidden.not()
            // The click passes the UI model, not the list entry.
            root.setOnClickListener { onItemClicked(model.item) }
        }
    }
}
