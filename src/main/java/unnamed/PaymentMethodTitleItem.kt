/*
 * A list item that shows the model's title, resolved with the item's context, in the title layout.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class PaymentMethodTitleItem<T : HasTitle>(model: T) : BaseItem<T>(model, R.layout.sdk_accounts_item_payment_method_title) {
    override fun ItemViewHolder.bind() =
        with(SdkAccountsItemPaymentMethodTitleBinding.bind(itemView).title) {
            text = model.title.resolveToString(itemContext)
        }
}
