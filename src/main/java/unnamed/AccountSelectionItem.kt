package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * Options row of the actuality list: the selected account, whose click opens the account selection.
 */
internal class AccountSelectionItem(
    model: ListItem.Options,
    private val onAccountSelection: () -> Unit
) : BaseItem<ListItem.Options>(model, R.layout.item_actuality_account) {

    override fun ItemViewHolder.bind() {
        val binding = ActualityAccountBinding.bind(itemView)

        binding.accountSelection.run {
            text = model.selectedAccount.resolveToString(itemContext)
            com.appdynamics.eumagent.runtime.b.C(binding.accountSelection) { onAccountSelection.invoke() }
        }
    }
}
