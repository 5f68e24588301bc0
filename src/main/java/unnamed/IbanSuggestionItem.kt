package unnamed

import android.view.View
import androidx.core.view.isVisible

class IbanSuggestionItem(
    model: CardInsuranceCategory,
    private val callback: (String, String, String) -> Unit
) : BaseItem<CardInsuranceCategory>(model, LayoutIds.itemInsuranceCategory) {
    override fun ItemViewHolder.bind() {
        with(InsuranceCategoryItemBinding.bind(itemView)) {
            title.text = model.categoryItem.label
            detail.text = model.categoryItem.detail
            detail.isVisible = model.categoryItem.detail.isNotEmpty()
            // A blocked category gets the enabled icon at full opacity; any other one gets the
            // disabled icon and is dimmed to 70%.
            if (model.categoryItem.isBlocked) {
                // If the drawable cannot be loaded, the state icon is left unchanged.
                ViewUtils.drawable(context, DrawableIds.enabledIcon)
                    ?.let {
                        ViewUtils.tint(it, context, ColorIds.enabledTint)
                        stateIcon.setImageDrawable(it)
                    }
                root.alpha = 1.0f
            } else {
                ViewUtils.drawable(context, DrawableIds.disabledIcon)
                    ?.let {
                        ViewUtils.tint(it, context, ColorIds.disabledTint)
                        stateIcon.setImageDrawable(it)
                    }
                root.alpha = 0.7f
            }

            // && binds before ||, so the icon is hidden when the item is not blocked, or when both
            // geo fields are empty.
            if (model.categoryItem.geoAreaCode.isEmpty() && model.categoryItem.geoAreaLabel.isEmpty() || !model.categoryItem.isBlocked) {
                icon.visibility = View.INVISIBLE
            } else {
                icon.visibility = View.VISIBLE
                // Only a blocked item with a geo area gets a click listener.
                root.setOnClickListener { view -> onItemClicked(this@IbanSuggestionItem, view) }
            }
        }
    }

    /**
     * Passes the label, geo code and geo label to the callback, in that order.
     */
    private fun onItemClicked(self: IbanSuggestionItem, view: View) {
        callback.invoke(
            self.model.categoryItem.label,
            self.model.categoryItem.geoAreaCode,
            self.model.categoryItem.geoAreaLabel
        )
    }
}
