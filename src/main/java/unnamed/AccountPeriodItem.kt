/*
 * Binds a row with an account selector and a period selector from the model, and gives each
 * selector its own callback. The account callback defaults to a no-op, so callers may pass only
 * the period one.
 */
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
) : BaseItem<T>(model = model, layout = CoachLayouts.item_account_period) {

    override fun ItemViewHolder.bind() {
        val binding = AccountPeriodBinding.bind(itemView)

        binding.accountSelection.run {
            // A null account leaves the account selector with empty text.
            text = model.selectedAccount?.resolveToString(itemContext)
            // Hiding the selector does not skip setting its text above.
            isVisible = model.isAccountSelectionEnabled
            com.appdynamics.eumagent.runtime.b.C(binding.accountSelection) { onAccountSelection.invoke() }
        }

        binding.periodSelection.run {
            text = model.selectedPeriod

            com.appdynamics.eumagent.runtime.b.C(binding.periodSelection) { onPeriodSelection.invoke() }
        }
    }

}
