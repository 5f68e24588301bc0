package unnamed

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible

class IbanSuggestionItem(
    model: CardInsuranceCategory,
    private val callback: (String, String, String) -> Unit
) : BaseItem<CardInsuranceCategory>(model, LayoutIds.itemInsuranceCategory) {
    override fun ItemViewHolder.bind() {
        with(InsuranceCategoryItemBinding.bind(itemView)) {
            title.text = model.category.title
            detail.text = model.category.subTitle
            detail.isVisible = model.category.subTitle.isNotEmpty()
            // An enabled item gets the enabled icon at full opacity; any other one gets the
            // disabled icon and is dimmed to 70%.
            if (model.category.enabled) {
                // If the drawable cannot be loaded, the state icon is left unchanged.
                ContextCompat.getDrawable(itemContext, DrawableIds.enabledIcon)?.mutate()
                    ?.let {
                        DrawableCompat.setTint(it, ContextColors.getColor(itemContext, ColorIds.enabledTint))
                        stateIcon.setImageDrawable(it)
                    }
                root.alpha = 1.0f
            } else {
                ContextCompat.getDrawable(itemContext, DrawableIds.disabledIcon)?.mutate()
                    ?.let {
                        DrawableCompat.setTint(it, ContextColors.getColor(itemContext, ColorIds.disabledTint))
                        stateIcon.setImageDrawable(it)
                    }
                root.alpha = 0.7f
            }

            // && binds before ||, so the icon is hidden when the item is not enabled, or when both
            // its details and formatted details are empty.
            if (model.category.details.isEmpty() && model.category.formattedDetails.isEmpty() || !model.category.enabled) {
                icon.visibility = View.INVISIBLE
            } else {
                icon.visibility = View.VISIBLE
                // Only an enabled item with details gets a click listener.
                root.setOnClickListener { view -> onItemClicked(this@IbanSuggestionItem, view) }
            }
        }
    }

    /**
     * Passes the title, details and formatted details (the link) to the callback, in that order.
     */
    private fun onItemClicked(self: IbanSuggestionItem, view: View) {
        callback.invoke(
            self.model.category.title,
            self.model.category.details,
            self.model.category.formattedDetails
        )
    }
}
