/*
 * Binds the balance header row from any PeriodSelectionHeader model. It shows the selected period
 * and account and sends taps to the two callbacks given at construction. When account selection is
 * disabled, the account control is set to GONE, so it takes no space in the layout.
 */
package fr.lantabex.pulsar.coach.ui.balance.adapter

import android.view.View
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.BalanceHeaderBinding
import unnamed.BaseItem
import unnamed.ItemViewHolder
import unnamed.CoachLayouts
import unnamed.PeriodSelectionHeader

class BalanceHeaderAdapter<T : PeriodSelectionHeader>(model: T,
                           private val onAccountSelection: () -> Unit,
                           private val onPeriodSelection: () -> Unit) : BaseItem<T>(model, CoachLayouts.item_balance_header) {
    override fun ItemViewHolder.bind() {
        with(BalanceHeaderBinding.bind(itemView)) {
            periodSelection.setText(model.selectedPeriod)
            periodSelection.setOnClickListener { onPeriodSelection() }
            // selectedAccount is a Message rather than a String, so it has to be resolved with the
            // item's context before display.
            accountSelection.setText(model.selectedAccount.resolveToString(getItemContext()))
            accountSelection.visibility = if (model.isAccountSelectionEnabled) View.VISIBLE else View.GONE
            accountSelection.setOnClickListener { onAccountSelection() }
        }
    }
}
