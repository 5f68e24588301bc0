/*
 * Shows one button in a list whose label comes from the model and whose click runs the callback.
 */
package unnamed

class ButtonItem(
    model: TitledContent,
    private val callback: () -> Unit,
) : BaseItem<TitledContent>(model, HomeLayouts.item_button) {

    override fun ItemViewHolder.bind() {
        val view = TitleBinding.bind(itemView)
        // The title must hold an integer string resource id: a null title gives empty text, while
        // a non-numeric title makes toInt throw NumberFormatException.
        val buttonTitle = model.title
            ?.toInt()
            ?.let { titleId -> itemContext.getString(titleId) }
            .orEmpty()

        view.bindButton(
            text = buttonTitle
        ).setOnClickListener { handleClick() }
    }

    private fun handleClick() = callback.invoke()
}
