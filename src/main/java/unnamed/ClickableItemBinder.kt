package unnamed

import android.view.View

class ClickableItemBinder(model: AbstractItemSpec, private val onItemClicked: (MobilityHelpSource) -> Unit) :
    BaseItem<AbstractItemSpec>(model = model, layout = LayoutRes.imageTitleItem) {

    /**
     * The model's picto and title are the image and title resource ids.
     */
    override fun ItemViewHolder.bind() {
        with(ImageTitleBinding.bind(itemView)) {
            image.setImageResource(model.picto)
            title.setText(model.title)
            root.setOnClickListener { handleClick(it) }
        }
    }

    /**
     * The callback receives the model's source, not the clicked view.
     */
    private fun handleClick(view: View) {
        onItemClicked(model.source)
    }
}
