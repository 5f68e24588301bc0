/*
 * Renders one product-history entry into the history_row layout: it fills the title, subtitle and
 * amount from the model's row, always hides the icon, and shows the arrow and forwards taps to the
 * onClick callback only when the model is clickable.
 */
package fr.lantabex.pulsar.accounts.ui.product.history.adapter

import android.graphics.Typeface
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.BaseItem
import unnamed.HistoryModel
import unnamed.HistoryRowBinding
import unnamed.R
import unnamed.TransactionRowModel
import unnamed.ItemViewHolder
import unnamed.fromHtml
import unnamed.onClick
import unnamed.setTextColorValue

internal class HistoryItem<T: HistoryModel>(
    model: T,
    private val onClick: (TransactionRowModel) -> Unit = {}
) : BaseItem<T>(model, R.layout.history_row) {

    override fun ItemViewHolder.bind() {
        val row = model.row
        with(HistoryRowBinding.bind(itemView)) {
            // Only the title is passed through fromHtml, so markup in it is rendered; subtitle and
            // amount are set as plain resolved text.
            title.text = fromHtml(row.title.resolveToString(itemContext))
            subtitle.text = row.details.resolveToString(itemContext)
            amount.text = row.amount.text.resolveToString(itemContext)
            // Deriving from the current typeface keeps its font family and changes only the style
            // taken from the row.
            amount.typeface = Typeface.create(amount.typeface, row.amount.typefaceStyle)
            ViewCompat.setBackgroundTintList(
                amount,
                row.amount.backgroundTint(itemContext)
            )

            amount.setTextColorValue(row.amount.colorRes)
            icon.isGone = true
            arrow.isVisible = model.isClickable
            // Because this view holder can be bound again for another model, the else branch
            // removes any click listener left by an earlier clickable bind.
            if (model.isClickable) {
                root.onClick {
                    onClick(row)
                }
            } else {
                root.setOnClickListener(null)
            }
        }
    }
}
