/*
 * List item that shows a model item as a button and passes the item's id to the callback when
 * clicked.
 */
package unnamed

import android.view.View
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class ClickableModelItem2<T : ItemHolder>(model: T, private val onClickAction: (id: Int) -> Unit) :
    BaseItem<T>(model, R.layout.item_button) {

    /**
     * The label is resolved with the item's context, and the click listener is set on the value
     * that bindButton returns.
     */
    override fun ItemViewHolder.bind() {
        TitleBinding.bind(itemView).run {
            bindButton(
                model.item.label.resolveToString(itemContext),
                model.item.icon,
                model.item.isEnabled
            )
        }.setOnClickListener { onViewClick(it) }
    }

    private fun onViewClick(view: View) {
        onClickAction.invoke(model.item.id)
    }
}
