/*
 * Binds a membership card requirement row to the request details in the model's myRequest. bind
 * creates the binding from the item view, shows or hides the type, amount and duration rows
 * according to whether an identification is present, then fills each row. Missing values become
 * empty text. The monthly row's visibility depends only on its own value.
 */
package unnamed

import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * Card Requirement item binder
 *
 * @param model
 */
class CardRequirementItemBinder(
    model: DetailInformationAdditionalValueEntry
) : BaseItem<DetailInformationAdditionalValueEntry>(model, R.layout.pulsar__membership_card_requirement) {

    override fun ItemViewHolder.bind() {
        val itemBinding = PulsarMembershipCardRequirementBinding.bind(itemView)
        val detailInformation = model.myRequest
        // If myRequest is null, the identification counts as empty, so the three rows are hidden.
        setDetailsVisibility(itemBinding, !detailInformation?.identification.isNullOrEmpty())
        // The loan type's label resource is resolved to text with the item's context. A missing
        // type gives empty text.
        itemBinding.detailRequirementType.setValue(
            detailInformation?.personalLoanType
                ?.let { personalLoanType -> stringResourceOf(personalLoanType.labelRes).resolveToString(itemContext) }
                .orEmpty()
        )
        // A null amountBorrowed leaves the row's value blank.
        itemBinding.detailAmount.setValue(detailInformation?.amountBorrowed?.formatted().orEmpty())
        itemBinding.detailDuration.setValue(
            stringResourceOf(
                R.string.pulsar__card_requirement_item_duration_unit,
                detailInformation?.loanDurationInMonths.toString()
            ).resolveToString(itemContext)
        )
        // The monthly line is only shown when an amount is available
        val monthlyAmount = detailInformation?.monthlyPayment?.formatted().orEmpty()
        itemBinding.detailMonthly.setValue(monthlyAmount)
        itemBinding.detailMonthly.isVisible = monthlyAmount.isNotEmpty()
    }

    /**
     * Only these three rows follow the identification check. The monthly row is handled separately
     * in bind.
     */
    private fun setDetailsVisibility(itemBinding: PulsarMembershipCardRequirementBinding, visible: Boolean) {
        itemBinding.detailRequirementType.isVisible = visible
        itemBinding.detailAmount.isVisible = visible
        itemBinding.detailDuration.isVisible = visible
    }
}
