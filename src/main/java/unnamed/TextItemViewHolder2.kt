/*
 * Binds the model text to the item view, which must be a TextView or the cast throws.
 */
package unnamed

import android.widget.TextView

class TextItemViewHolder2(model: TextItemModel) : BaseItem<TextItemModel>(model, LayoutIds.TEXT_ITEM) {

    override fun ItemViewHolder.bind() {
        val view = itemView as TextView
        view.text = model.text
    }
}
