/*
 * List item that binds an insurance subscription model into the rcl_item_more layout, showing its
 * label and picto and passing the model to the click callback.
 */
package unnamed

import android.view.View
import fr.lantabex.pulsar.subscription.ui.subscription.SubscriptionInsurancesModel

class SubscriptionItem(
    model: SubscriptionInsurancesModel,
    private val clickListener: (SubscriptionInsurancesModel) -> Unit
) : BaseItem<SubscriptionInsurancesModel>(model, R.layout.rcl_item_more) {

    override fun ItemViewHolder.bind() {
        val binding = RclItemMoreBinding.bind(itemView)
        // model.label is a string resource id, resolved through the item's context.
        val label = itemContext.getString(model.label)
        // Click listener registered through the AppDynamics instrumentation hook
        com.appdynamics.eumagent.runtime.b.C(
            bindItemWithText(binding, label, model.picto),
            View.OnClickListener { clickListener.invoke(model) }
        )
    }
}
