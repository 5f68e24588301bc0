/*
 * Row built from the edition item layout that shows a model's resolved title, subtext and icon. It
 * is made clickable only when a callback is supplied.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveText

internal class ClickableItemViewHolder2<T : CallHeader>(
    model: T,
    private val callback: (() -> Unit)?
) : BaseItem<T>(
    model = model,
    layout = R.layout.edition_item
) {
    override fun ItemViewHolder.bind() {
        with(EditionItemBinding.bind(itemView)) {
            // Both branches set the root's click handling and background on every bind, so nothing
            // from an earlier bind of this view carries over.
            if (callback != null) {
                com.appdynamics.eumagent.runtime.b.C(root) { callback.invoke() }
                root.setSelectableBackground()
            } else {
                com.appdynamics.eumagent.runtime.b.C(root, null)
                root.background = null
            }

            ItemBinder.bind(
                this,
                title = model.title.resolveText(itemContext),
                description = model.subtext.resolveText(itemContext),
                icon = model.pictoRes
            )
        }
    }
}
