package unnamed

import android.widget.TextView

class SecondaryTextItem(model: SecondaryTextModel) : BaseItem<SecondaryTextModel>(model, DetailLayouts.secondaryTextItem) {
    /**
     * The secondary text layout's root view must be a TextView, or the cast throws.
     */
    override fun bind(holder: ItemViewHolder) {
        (holder.itemView as TextView).text = model().text
    }
}
