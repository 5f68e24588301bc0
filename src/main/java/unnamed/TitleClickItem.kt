/*
 * List item that shows its model's title string resource on a button and calls the callback on
 * each click.
 */
package unnamed

import android.view.View

class TitleClickItem(
    model: MakeSuggestion,
    private val callback: () -> Unit
) : BaseItem<MakeSuggestion>(model = model, layout = WidgetLayouts.item_title_button) {

    override fun ItemViewHolder.bind() {
        val layoutBinding = TitleBinding.bind(itemView)
        val titleText = itemContext.getString(model.title)
        // The click listener goes on the view bindButton returns.
        layoutBinding.bindButton(titleText).setOnClickListener { onClick(it) }
    }

    private fun onClick(view: View) {
        callback.invoke()
    }
}
