/*
 * List item whose root view is a TextView, filled with the string resource named by the model's
 * title.
 */
package unnamed

import android.widget.TextView

class SubscriptionCreditHeaderItem(model: SubscriptionCreditHeaderEntry) :
    BaseItem<SubscriptionCreditHeaderEntry>(model, CreditLayoutIds.subscriptionCreditHeader) {

    override fun ItemViewHolder.bind() {
        (itemView as TextView).text = itemContext.getString(model.title)
    }
}
