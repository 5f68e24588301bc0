package unnamed

import android.view.View

/**
 * A menu row showing a [BasePage]'s title and message, with no icon; a tap runs [callback].
 */
class EntryItem(
    model: BasePage,
    private val callback: () -> Unit
) : BaseItem<BasePage>(model, HomeLayouts.transferFeatureLayout) {
    override fun ItemViewHolder.bind() {
        with(TransferFeatureBinding.bind(itemView)) {
            titleView.text = itemContext.getString(model.title)
            descriptionView.text = itemContext.getString(model.message)
            iconView.visibility = View.GONE
            transferFeatureNew.visibility = View.GONE
            root.setOnClickListener { callback() }
        }
    }
}
