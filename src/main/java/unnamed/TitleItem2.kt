/*
 * Binds an empty item by setting the fixed empty-title string and never reads the model; the
 * layout root must be a TextView, or the cast throws.
 */
package unnamed

import android.widget.TextView

/**
 * Item displaying a title text.
 */
class TitleItem2(
    model: ItemModel.EmptyItem
) : BaseItem<ItemModel.EmptyItem>(model, SecurPassLayouts.item_title) {

    override fun ItemViewHolder.bind() {
        (itemView as TextView).text = itemContext.getString(StringResources.empty_title)
    }
}
