/*
 * Binds a numbered text item. It sets the item's number, resolves the text and parses it as HTML,
 * then enlarges textToSpan to the highlighted text size before showing the description.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.ExplanationItem.NumberedTextViewHighlighted

class SpannedDescriptionBinder(model: NumberedTextViewHighlighted) :
    BaseItem<NumberedTextViewHighlighted>(model, R.layout.item_numbered_text) {
    override fun ItemViewHolder.bind() {
        val menuItemView = ItemNumberedTextBinding.bind(itemView)
        menuItemView.orderItem.setNumber(model.number)
        val textString =
            fromHtml(model.text.resolveToString(itemContext))
        val textStringBuilder = SpannableString(textString)
        // Only the first occurrence is sized; for example, text "a b a" with "a" spans indices 0
        // to 1.
        val highlightedStartIndex = textStringBuilder.indexOf(model.textToSpan)
        val highlightedEndIndex = highlightedStartIndex + model.textToSpan.length
        textStringBuilder.setSpan(
            AbsoluteSizeSpan(itemContext.dimenResToPixelSize(R.dimen.highlighted_text_size), false),
            highlightedStartIndex,
            highlightedEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        menuItemView.orderItem.setDescription(textStringBuilder)
    }
}
