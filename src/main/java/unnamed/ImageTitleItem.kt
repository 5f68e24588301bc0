/*
 * List item that renders a synthesis error row in the image_title layout, as an illustration with
 * a title and a message.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class ImageTitleItem(model: SynthesisRow.Error) : BaseItem<SynthesisRow.Error>(model, R.layout.image_title) {
    override fun ItemViewHolder.bind() {
        val bindings = ImageTitleBinding.bind(itemView)
        bindings.image.setImageResource(model.illustration)
        // Title and message are text resources, so they are resolved against the item's context
        // each time the row binds.
        bindings.title.text = model.title.resolveToString(itemContext)
        bindings.message.text = model.message.resolveToString(itemContext)
    }
}
