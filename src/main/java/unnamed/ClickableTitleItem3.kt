package unnamed

import android.view.View

class ClickableTitleItem3(
    model: ItemData,
    private val callback: (ItemData) -> Unit
) : BaseItem<ItemData>(model, Layouts.titleItem) {

    /**
     * model.title is a string resource id that is resolved against the item's context.
     */
    override fun ItemViewHolder.bind() = with(TitleBinding.bind(itemView)) {
        bindButton(
            title = context.getString(model.title)
        ).setOnClickListener(::handleClick)
    }

    /**
     * Passes the bound model to the callback and ignores the clicked view.
     */
    private fun handleClick(view: View) = callback(model)
}
