/*
 * Row for a MoreCategory whose whole view runs an optional callback; a null callback makes clicks
 * do nothing.
 */
package unnamed

import android.view.View

class ClickableItem(model: MoreCategory, private val callback: (() -> Unit)?) : BaseItem<MoreCategory>(model, SecurPassLayouts.d0) {
    private fun onItemClicked(view: View) {
        callback?.invoke()
    }

    override fun ItemViewHolder.bind() {
        itemView.setOnClickListener(::onItemClicked)
    }
}
