/*
 * Binds one card transaction row from the model's uiModel, resolving each text against
 * itemContext. The icon and arrow are always hidden. The title is rendered as HTML, and the amount
 * gets both its text and its colour attribute.
 */
package unnamed

import android.view.View
import fr.lantabex.pulsar.accounts.ui.product.cardincur.CardIncurItem
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveText
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

internal class CardInCurItem(
    model: CardIncurItem.Transaction,
) : BaseItem<CardIncurItem.Transaction>(model, CardLayouts.card_in_cur_item) {

    override fun ItemViewHolder.bind() {
        val binding = CardInCurItemBinding.bind(itemView)

        with(binding) {
            icon.visibility = View.GONE
            arrow.visibility = View.GONE

            // The title is resolved to a plain string before fromHtml parses its markup, while the
            // subtitle keeps the result of resolveText unchanged.
            title.text = model.uiModel.title
                .resolveToString(itemContext)
                .fromHtml()

            subtitle.text = model.uiModel.subtitle
                .resolveText(itemContext)

            amount.text = model.uiModel.amount.value
                .resolveToString(itemContext)
            amount.setTextColorValue(model.uiModel.amount.colorAttr)
        }
    }
}
