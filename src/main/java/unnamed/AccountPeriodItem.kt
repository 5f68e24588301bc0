package unnamed

import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * Item with an account selector and a period selector.
 */
internal class AccountPeriodItem<T : ActionItem3>(
    model: T,
    private val onAccountSelection: () -> Unit = {},
    private val onPeriodSelection: () -> Unit
) : BaseItem<T>(model = model, layout = LayoutIds4.item_account_period) {

    override fun ItemViewHolder.bind() {
        val binding = AccountPeriodBinding.bind(itemView)

        binding.accountSelection.run {
            // A null icon leaves the account selector with empty text.
            text = model.icon?.resolveToString(itemContext)
            // Only the account selector is hidden when disabled; the period selector always stays
            // visible.
            isVisible = model.isEnabled
            com.appdynamics.eumagent.runtime.b.C(binding.accountSelection) { onAccountSelection.invoke() }
        }

        binding.periodSelection.run {
            text = model.title

            com.appdynamics.eumagent.runtime.b.C(binding.periodSelection) { onPeriodSelection.invoke() }
        }
    }

}
