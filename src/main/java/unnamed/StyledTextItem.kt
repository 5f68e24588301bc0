/*
 * Binds one history suggestion row. The title is shown upper-cased, and matched ranges are drawn
 * in bold. Below it comes a line of text taken from the suggestion's string resource, and a tap on
 * the row passes the suggestion to the click callback.
 */
package unnamed

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan

internal class StyledTextItem(
        model: HistoryListItem.Suggestion,
        private val onClick: (HistoryListItem.Suggestion) -> Unit
) : BaseItem<HistoryListItem.Suggestion>(model, SecurPassLayouts.historySuggestionItem) {

    override fun ItemViewHolder.bind() {
        val binding = HistorySuggestionItemBinding.bind(itemView)
        with(binding) {
            // With no ranges to highlight, the plain string is set and no span object is created.
            if (model.rangesToHighlight.isEmpty())
                historyTitle.text = model.suggestion.text.toUpperFrench()
            else {
                val spannableText = SpannableString(model.suggestion.text.toUpperFrench());
                for (range in model.rangesToHighlight)
                    // Ranges are inclusive, so the end is last + 1; for example, range 0..2 gives
                    // setSpan(0, 3) and bolds three characters.
                    spannableText.setSpan(StyleSpan(Typeface.BOLD), range.first, range.last + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

                historyTitle.text = spannableText
            }

            historyDate.text = itemContext.getString(model.suggestion.textResource)
            root.setOnClickListener { onClick(model) }
        }
    }
}
