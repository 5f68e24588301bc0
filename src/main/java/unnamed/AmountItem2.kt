/*
 * Binds an AccountSummary into an amount row: the product and client labels are always set, the
 * balance text and color only when present, and onItemClick passes the model to the callback.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

internal class AmountItem2(
    model: AccountSummary,
    private val callback: (AccountSummary) -> Unit
) : BaseItem<AccountSummary>(model, ItemStyles.amountItem) {

    override fun ItemViewHolder.bind() {
        val binding = AmountItemBinding.bind(itemView)
        binding.productLabelText.text = model.productLabel
        binding.clientLabelText.text = model.bankingClientLabel
        // When balance is null, amountText keeps whatever text and color it already had.
        model.balance?.let {
            val coloredAmount = ColoredAmount(it)
            binding.amountText.text = coloredAmount.value.resolveToString(itemContext)
            binding.amountText.setTextColor(coloredAmount.resolveColor(itemContext))
        }

        com.appdynamics.eumagent.runtime.b.C(binding.root) { onItemClick() }
    }

    private fun onItemClick() = callback.invoke(model)

}
