package fr.lantabex.pulsar.coach.ui.balance.adapter

import android.view.View
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.BalancePeriodBinding
import unnamed.BaseBinder
import unnamed.ItemViewHolder
import unnamed.LayoutIds4

class BalancePeriodAdapter(model: BalanceState.PeriodDetails,
                           private val stepBackward: () -> Unit,
                           private val stepForward: () -> Unit) : BaseBinder<BalanceState.PeriodDetails>(model, LayoutIds4.item_balance_period) {
    override fun bind(holder: ItemViewHolder) {
        with(BalancePeriodBinding.bind(holder.itemView)) {
            // Both texts are Messages, resolved with the item's context only when bound.
            amount.setText(model.amount.resolveToString(holder.getItemContext()))
            info.setText(model.info.resolveToString(holder.getItemContext()))
            // An arrow that cannot step is GONE, so it takes no space and cannot be tapped.
            forward.visibility = if (model.canStepForward) View.VISIBLE else View.GONE
            forward.setOnClickListener { stepForward() }
            backward.visibility = if (model.canStepBackward) View.VISIBLE else View.GONE
            backward.setOnClickListener { stepBackward() }
        }
    }
}
