package unnamed

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * The text with each place matching [criteria] (case ignored) in bold; the text as is when the
 * criteria are blank.
 */
fun String.highlight(criteria: String): CharSequence {
    if (criteria.isBlank()) return this
    val spannable = SpannableString(this)
    var start = indexOf(criteria, ignoreCase = true)
    while (start >= 0) {
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + criteria.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = indexOf(criteria, start + criteria.length, ignoreCase = true)
    }
    return spannable
}
