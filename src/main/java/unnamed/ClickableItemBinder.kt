package unnamed

import android.view.View

class ClickableItemBinder(model: AbstractItemSpec, private val onItemClicked: (MobilityHelpSource) -> Unit) :
    BaseItem<AbstractItemSpec>(model = model, layout = LayoutRes.imageTitleItem) {

    /**
     * The model's order and weight fields are used as the image and title resource ids.
     */
    override fun ItemViewHolder.bind() {
        with(ImageTitleBinding.bind(itemView)) {
            image.setImageResource(model.order)
            title.setText(model.weight)
            root.setOnClickListener { handleClick(it) }
        }
    }

    /**
     * The callback receives the model's template, not the clicked view.
     */
    private fun handleClick(view: View) {
        onItemClicked(model.template)
    }
}
