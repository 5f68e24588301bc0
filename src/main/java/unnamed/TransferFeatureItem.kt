/*
 * Binds a TitledFeatureItem into a list row. It resolves the title and description string
 * resources, sets the icon, forwards row clicks to callback, and shows the new-feature badge only
 * for new features.
 */
package unnamed

import android.view.View

class TransferFeatureItem(
        model: TitledFeatureItem,
        private val callback: () -> Unit
) : BaseItem<TitledFeatureItem>(model, HomeLayouts.transferFeatureLayout) {
    override fun ItemViewHolder.bind() {
        with(TransferFeatureBinding.bind(itemView)) {
            titleView.text = itemContext.getString(model.title)
            descriptionView.text = itemContext.getString(model.description)
            iconView.setImageResource(model.icon)
            root.setOnClickListener { callback() }
            if (model.isNewFeature) {
                // Both branches set the visibility, so the badge depends only on this model and
                // not on any state the view had before. GONE also removes the badge's space.
                transferFeatureNew.visibility = View.VISIBLE
            } else {
                transferFeatureNew.visibility = View.GONE
            }
        }
    }
}
