package unnamed

import android.view.View

class ClickableItemBinder(model: AbstractItemSpec, private val onItemClicked: (MobilityHelpSource) -> Unit) :
    BaseItem<AbstractItemSpec>(model = model, layout = LayoutRes.imageTitleItem) {

    /**
     * The model's order and weight fields are used as the image and title resource ids.
     */
    override fun ItemViewHolder.bind() {
        with(ImageTitleBinding.bind(itemView)) {
            image.setImageResource(getModel().order)
            title.setText(getModel().weight)
            root.setOnClickListener { handleClick(it) }
        }
    }

    /**
     * The callback receives the model's template, not the clicked view.
     */
    private fun handleClick(view: View) {
        onItemClicked(getModel().template)
    }
}
