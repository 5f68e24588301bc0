/*
 * Binds a labelled item's text, subtext and picture into a list row and runs the given callback
 * whenever that row is clicked.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class ClickableItemHolder<T : LabeledItem>(
        model: T,
        private val callback: () -> Unit
) : BaseItem<T>(model, ItemLayouts.LABELED) {

    override fun ItemViewHolder.bind() {
        val binding = ItemLayoutBinding.bind(itemView)
        with(model) {
            // The click listener goes on whatever view bindItem returns.
            binding.bindItem(
                    text.resolveToString(context),
                    subtext.resolveToString(context),
                    pictoRes).setOnClickListener {
                callback.invoke()
            }
        }
    }
}
