/*
 * Binds one search result row, showing the transaction's label, date, amount, icon, flag and
 * state, with case-insensitive literal matches of the search text styled in both label and amount.
 * A tap reports the transaction through onSelection. A long press reports this delegate through
 * onFlag, but only when flagging is enabled for the item.
 */
package fr.lantabex.pulsar.accounts.ui.search.advanced.adapter

import android.graphics.Typeface
import android.text.style.BackgroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.widget.TextView
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.BaseItem
import unnamed.ColorResource
import unnamed.ContextColors
import unnamed.ItemSearchResultBinding
import unnamed.ItemViewHolder
import unnamed.SecurPassLayouts
import unnamed.TextAppearances
import unnamed.TransactionUIModel
import unnamed.fromHtml
import unnamed.setOnSafeClickListener
import unnamed.setHighlightedText
import unnamed.setTextColorValue

internal class SearchResultDelegate(
    model: AdapterRow.Result,
    val onSelection: (TransactionUIModel) -> Unit,
    private val onFlag: (SearchResultDelegate) -> Unit,
) : BaseItem<AdapterRow.Result>(model, SecurPassLayouts.item_search_result) {

    override fun ItemViewHolder.bind() {
        val item = model.transaction
        val search = model.search

        // LITERAL makes characters such as "." or "(" typed by the user match as plain text
        // instead of acting as pattern syntax.
        val regex = Regex(search, setOf(RegexOption.IGNORE_CASE, RegexOption.LITERAL))

        ItemSearchResultBinding.bind(itemView).apply {
            label.text = item.text.resolveToString(itemContext).fromHtml()
            label.applyLabelHighlight(regex)

            dateAndDetails.text = item.dateAndDetails.resolveToString(itemContext)

            amount.text = item.amount.formattedAmount.resolveToString(itemContext)
            amount.background = item.amount.createBackgroundDrawable(itemContext) // Amount background color
            amount.setTextColorValue(item.amount.getColor())
            amount.applyAmountHighlight(regex, item.amount.isPositive)

            icon.setImageResource(item.iconId)

            isFlaggedIcon.isVisible = item.isFlaggedAndEnabled
            // Visibility and text are both set on every bind, so a reused view never keeps an
            // earlier row's state label.
            stateLabel.isVisible = item.stateLabel != null
            stateLabel.text = item.stateLabel?.resolveToString(itemContext)

            root.setOnSafeClickListener { onSelection(item) }

            // Both branches reset the long press, so a reused view that came from a flaggable row
            // does not keep that row's handler.
            if (item.isFlagEnabled) {
                // Returning true consumes the long press, so the tap handler does not also fire.
                root.setOnLongClickListener { onFlag(this@SearchResultDelegate); true }
            } else {
                root.setOnLongClickListener(null)
                // Clearing the listener does not turn off long-clickability, so it is turned off
                // here as well.
                root.isLongClickable = false
            }
        }
    }

    /**
     * When isBold is true (positive amounts), both plain and matched parts are bold and plain
     * parts use the larger title style. Otherwise plain parts use the body style, and matches
     * always use Title3 on white.
     */
    private fun TextView.applyAmountHighlight(
        regex: Regex,
        isBold: Boolean,
    ) = setHighlightedText(
        regex,
        defaults = listOfNotNull(
            TextAppearanceSpan(context, if (isBold) TextAppearances.fonts_Title2_2 else TextAppearances.fonts_Body2),
            if (isBold) StyleSpan(Typeface.BOLD) else null
        ),
        matches = listOfNotNull(
            TextAppearanceSpan(context, TextAppearances.fonts_Title3),
            BackgroundColorSpan(ContextColors.getColor(context, ColorResource.white)),
            if (isBold) StyleSpan(Typeface.BOLD) else null
        )
    )

    /**
     * Same match styling as the amount but never bold: body style outside matches, Title3 on white
     * inside them.
     */
    private fun TextView.applyLabelHighlight(regex: Regex) = setHighlightedText(
        regex,
        defaults = listOf(
            TextAppearanceSpan(context, TextAppearances.fonts_Body2),
        ),
        matches = listOf(
            TextAppearanceSpan(context, TextAppearances.fonts_Title3),
            BackgroundColorSpan(ContextColors.getColor(context, ColorResource.white))
        )
    )

}
