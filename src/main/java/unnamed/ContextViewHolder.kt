/*
 * List item of type CONTEXT_TITLE that shows a ContextItem.Title's text by binding its title
 * layout to the item view.
 */
package unnamed

import fr.lantabex.pulsar.securpass.ui.validation.outband.context.ContextItem

internal class ContextViewHolder(model: ContextItem.Title) :
    BaseItem<ContextItem.Title>(model, ItemType.CONTEXT_TITLE) {

    override fun ItemViewHolder.bind() {
        ItemContextTitleBinding.bind(itemView).titleText.text = model.title
    }
}
