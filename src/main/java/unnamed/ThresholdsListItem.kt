/*
 * Binds a ThresholdsModel onto a thresholds row, where the status picks which views show, how text
 * is styled and what reacts to clicks. A toggle never changes the model itself: the switch, and
 * for rows that are neither TITLE nor CURRENT_THRESHOLDS the whole container, report a copy with
 * isChecked flipped.
 */
package unnamed

import android.view.View

internal class ThresholdsListItem(model: ThresholdsModel, private val onToggle: (item: ThresholdsModel) -> Unit) :
        BaseItem<ThresholdsModel>(model, R.layout.thresholds_list_item) {

    override fun ItemViewHolder.bind() {
        with(ThresholdsListItemBinding.bind(itemView)) {

            // Companion card rows clear the title and show the payment amount in the message slot.
            if (model.isCompanion) {
                title.text = ""
                message.text = model.payment
            } else {
                title.text = model.payment
                message.text = model.withdrawal
            }

            currentThresholds.visibility =
                    if (model.status == ThresholdSection.CURRENT_THRESHOLDS) View.VISIBLE
                    else View.GONE

            // INVISIBLE rather than GONE, so the row keeps the switch's space even when it is
            // hidden.
            thresholdsActivate.visibility =
                    if (model.status == ThresholdSection.NEW_THRESHOLDS) View.VISIBLE
                    else View.INVISIBLE

            thresholdsActivate.isChecked = model.isChecked

            // Only TITLE rows restyle both texts, and only CURRENT_THRESHOLDS rows set a
            // background; neither gets a container click handler here.
            model.status.let {
                when (it) {
                    ThresholdSection.TITLE -> {
                        title.setTextColor(ContextColors.getColor(itemView.context, android.R.attr.textColorSecondary))
                        message.setTextColor(ContextColors.getColor(itemView.context, android.R.attr.textColorSecondary))
                        androidx.core.widget.TextViewCompat.setTextAppearance(title, R.style.text_title)
                        androidx.core.widget.TextViewCompat.setTextAppearance(message, R.style.text_title)
                    }
                    ThresholdSection.CURRENT_THRESHOLDS -> itemContainer.setBackgroundColor(ContextColors.getColor(itemView.context, R.color.item_background))
                    else -> com.appdynamics.eumagent.runtime.b.C(itemContainer) { onToggle(model.copy(isChecked = model.isChecked.not())) }
                }
            }

            // The reported state is the inverse of the model's isChecked, not read from the switch
            // view.
            com.appdynamics.eumagent.runtime.b.C(thresholdsActivate) { onToggle(model.copy(isChecked = model.isChecked.not())) }

        }
    }

}
