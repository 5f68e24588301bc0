package unnamed

import android.view.View

class TitleDetailItem(
    model: FormItem.LabelDetailItem,
    private val callback: (FormItem)
    -> Unit
) : BaseItem<FormItem.LabelDetailItem>(model, EditionLayouts.labelDetail) {

    override fun ItemViewHolder.bind() {
        EditionItemBinding.bind(itemView).run {
            // Title and detail are string resource ids, resolved with the item's context on each
            // bind.
            val title = itemContext.getString(model.title)
            val detail = itemContext.getString(model.detail)

            val labelDetailView = createLabelDetail(title, detail)
            com.appdynamics.eumagent.runtime.b.C(labelDetailView) { onItemClicked(it) }
        }
    }

    /**
     * The whole model is passed back, not an id.
     */
    private fun onItemClicked(view: View) = callback(model)
}

/**
 * Shows the label and its detail in the edition row and returns the row, which takes the click.
 */
private fun EditionItemBinding.createLabelDetail(label: String, detail: String): View {
    title.text = label
    content.text = detail
    return root
}
