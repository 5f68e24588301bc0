/*
 * Binds the period-stepping row from a PeriodStepDetails model. The amount and info messages are
 * resolved to text with the item context, and the forward and backward controls invoke the
 * callbacks passed in. Each arrow is visible only when its matching can-step flag is true.
 */
package fr.lantabex.pulsar.coach.ui.balance.adapter

import android.view.View
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.BalancePeriodBinding
import unnamed.BaseItem
import unnamed.ItemViewHolder
import unnamed.CoachLayouts
import unnamed.PeriodStepDetails

class BalancePeriodAdapter<T : PeriodStepDetails>(model: T,
                           private val stepBackward: () -> Unit,
                           private val stepForward: () -> Unit) : BaseItem<T>(model, CoachLayouts.item_balance_period) {
    override fun ItemViewHolder.bind() {
        with(BalancePeriodBinding.bind(itemView)) {
            amount.setText(model.amount.resolveToString(getItemContext()))
            info.setText(model.info.resolveToString(getItemContext()))
            // The listener is attached whatever the flag says, but a GONE view receives no taps,
            // so a hidden arrow never calls its callback.
            forward.visibility = if (model.canStepForward) View.VISIBLE else View.GONE
            forward.setOnClickListener { stepForward() }
            backward.visibility = if (model.canStepBackward) View.VISIBLE else View.GONE
            backward.setOnClickListener { stepBackward() }
        }
    }
}
