/*
 * Binds a list item's button to a LabeledItem3 model: the button text is resolved against the item
 * context, and every click is forwarded to onButtonClick.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

internal class ActionButtonDelegate<T : LabeledItem3>(
    model: T,
    private val onButtonClick: () -> Unit
) : BaseItem<T>(
    model, R.layout.item_button
) {

    override fun ItemViewHolder.bind() {
        with(
            TitleBinding.bind(itemView)
        ) {
            bindButton(
                model.text.resolveToString(itemContext),
                model.labelResId
            ).setOnClickListener { onButtonClick() }
        }
    }
}
