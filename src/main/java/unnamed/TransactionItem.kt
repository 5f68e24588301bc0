/*
 * List item showing an account's selection marker, type, owner, reference and optional amount.
 * Tapping the row passes the model to the callback.
 */
package unnamed

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class TransactionItem(
    model: AugmentedAccountDetails,
    private val callback: (AugmentedAccountDetails) -> Unit
) : BaseItem<AugmentedAccountDetails>(model, AccountLayoutIds.account_selection_item) {

    override fun ItemViewHolder.bind() {
        val binding = AccountSelectionItemBinding.bind(itemView)

        binding.selectionMarker.isVisible = model.isSelected
        binding.accountType.text = model.accountType
        binding.ownerName.text = model.accountOwnerName
        binding.customerReference.text = model.customerReference

        val amount = model.amount
        if (amount == null) {
            // The amount is made invisible rather than gone, so the row keeps its layout space
            // when there is no amount.
            binding.amount.isInvisible = true
        } else {
            // ColoredAmount takes the amount and three color attributes; the text and color
            // applied below come from its value and colorAttr.
            val coloredAmount = ColoredAmount(
                amount,
                AmountColorAttrs.amount_default,
                AmountColorAttrs.amount_highlight,
                AmountColorAttrs.amount_default
            )
            // Visibility is set explicitly because a reused view may still be hidden from an
            // earlier row.
            binding.amount.isVisible = true
            binding.amount.text = coloredAmount.value.resolveToString(context)
            binding.amount.setTextColor(context.getColorFromAttr(coloredAmount.colorAttr))
        }

        binding.root.setOnClickListener {
            callback(model)
        }
    }
}
