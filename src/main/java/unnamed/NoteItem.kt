package unnamed

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * A numbered instruction whose value to type (textToSpan) stands out in bold.
 */
class NoteItem(model: ExplanationItem.NumberedTextViewHighlighted) :
    BaseItem<ExplanationItem.NumberedTextViewHighlighted>(model, TitleLayouts.title) {

    override fun ItemViewHolder.bind() {
        val text = "${model.number}. ${model.text.resolveToString(itemContext)}"
        val spanned = SpannableString(text)
        val start = if (model.textToSpan.isEmpty()) -1 else text.indexOf(model.textToSpan)
        if (start >= 0) {
            spanned.setSpan(StyleSpan(Typeface.BOLD), start, start + model.textToSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        TitleItemBinding.bind(itemView).title.text = spanned
    }
}
