/*
 * Binds one company mandate row, showing its creditor, account and mandate reference and styling
 * its status badge from the status design. A tap passes the mandate's UI model to onItemClicked.
 */
package unnamed

import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import fr.lantabex.pulsar.directdebit.ui.main.companymandates.CompanyMandateUIModel

class CompanyMandateItem(
    model: fr.lantabex.pulsar.directdebit.ui.main.companymandates.CompanyMandateItem.CompanyMandate,
    private val onItemClicked: (CompanyMandateUIModel) -> Unit
) : BaseItem<fr.lantabex.pulsar.directdebit.ui.main.companymandates.CompanyMandateItem.CompanyMandate>(model, DirectDebitLayouts.item_company_mandate) {

    override fun ItemViewHolder.bind() {
        with(ItemCompanyMandateBinding.bind(itemView)) {
            label.setTextOrHide(model.item.creditorLabel)
            accountLabel.setTextOrHide(model.item.accountLabel)
            accountId.setOptionalText(model.item.accountNumber)
            uniqueMandatReference.setTextOrHide(model.item.uniqueManadateReference)
            // The text appearance is always applied, but the background is set only when
            // backgroundResource is non-null.
            with(model.item.status.statusDesign) {
                TextViewCompat.setTextAppearance(status, textAppearance)
                backgroundResource?.let { status.setBackgroundResource(it) }
            }
            status.setText(model.item.status.status.label)
            // Visibility depends only on isDisplayedOnlyOnDetail, even when the label text is empty.
            status.isVisible = model.item.status.isDisplayedOnlyOnDetail.not()
            // The listener is set on every bind, so it always refers to the model currently bound.
            root.setOnClickListener { onItemClicked(model.item) }
        }
    }
}
