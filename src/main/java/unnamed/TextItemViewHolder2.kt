package unnamed

import android.widget.TextView

class TextItemViewHolder2(model: TextItemModel) : BaseItem<TextItemModel>(model, TEXT_ITEM) {

    override fun bind(holder: ItemViewHolder) {
        // The item layout's root must be a TextView, or this cast throws.
        val view = holder.itemView as TextView
        view.text = model.text
    }
}
