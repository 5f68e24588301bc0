/*
 * List item that shows the model's title string resource on a button and passes the model to the
 * callback when clicked.
 */
package unnamed

import android.view.View

class ClickableTitleItem3(
    model: ButtonCtaModel,
    private val callback: (ButtonCtaModel) -> Unit
) : BaseItem<ButtonCtaModel>(model, Layouts.titleItem) {

    override fun ItemViewHolder.bind() = with(TitleBinding.bind(itemView)) {
        bindButton(
            text = context.getString(model.title)
        ).setOnClickListener(::handleClick)
    }

    /**
     * Ignores the clicked view and hands back the item's own model.
     */
    private fun handleClick(view: View) = callback(model)
}
