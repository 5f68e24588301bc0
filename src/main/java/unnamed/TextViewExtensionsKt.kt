/*
 * Extension helpers for a TextView's compound drawables and text. They clear drawables, resolve
 * them from resource ids, and apply either intrinsic or square bounds. They also restyle the
 * current text by spanning every regex match, and setHighlightedText replaces the text with a
 * Spannable built from what it already shows.
 */
package unnamed

import androidx.core.graphics.drawable.updateBounds
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.CharacterStyle
import android.widget.TextView

fun TextView.clearDrawables() {
    setCompoundDrawables(null, null, null, null)
}

/**
 * -1 marks an unused side, which then gets a null drawable instead of a resource lookup.
 */
fun TextView.setDrawablesFromResources(
    drawableLeftRes: Int = -1,
    drawableTopRes: Int = -1,
    drawableRightRes: Int = -1,
    drawableBottomRes: Int = -1
) {
    val left =
        if (drawableLeftRes == -1) null else DrawableResolver.resolve(context, drawableLeftRes)
    val top = if (drawableTopRes == -1) null else DrawableResolver.resolve(context, drawableTopRes)
    val right =
        if (drawableRightRes == -1) null else DrawableResolver.resolve(context, drawableRightRes)
    val bottom =
        if (drawableBottomRes == -1) null else DrawableResolver.resolve(context, drawableBottomRes)
    setDrawablesWithIntrinsicBounds(
        left,
        top,
        right,
        bottom
    )
}

fun TextView.setDrawablesWithSize(
    size: Int,
    left: Drawable? = null,
    top: Drawable? = null,
    right: Drawable? = null,
    bottom: Drawable? = null
) {
    // setCompoundDrawables keeps each drawable's own bounds, which scaleDrawable sets beforehand.
    setCompoundDrawables(
        left.scaleDrawable(size),
        top.scaleDrawable(size),
        right.scaleDrawable(size),
        bottom.scaleDrawable(size)
    )
}

fun TextView.setDrawablesWithIntrinsicBounds(
    left: Drawable? = null,
    top: Drawable? = null,
    right: Drawable? = null,
    bottom: Drawable? = null
) {
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
}

private fun createHighlightedText(
    text: CharSequence?,
    regex: Regex,
    defaults: List<CharacterStyle>,
    matches: List<CharacterStyle>
): Spannable {
    // A null text yields an empty Spannable, so the TextView ends up empty.
    if (text == null) {
        return SpannableString("")
    }
    val spannable: Spannable = SpannableString(text)

    for (spanObject in defaults) {
        spannable.setSpan(
            spanObject,
            0,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    }

    // With no match, only the default styles are applied.
    var currentMatch: MatchResult? = regex.find(text) ?: return spannable

    do {
        // range.last is inclusive, so stop + 1 is the exclusive end; a match at 2..4 styles
        // characters 2 through 4.
        val start = currentMatch!!.range.first
        val stop = currentMatch.range.last
        for (spanObject in matches) {
            spannable.setSpan(
                CharacterStyle.wrap(spanObject),
                start,
                stop + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        currentMatch = currentMatch.next()
    } while (currentMatch != null)

    return spannable
}

fun TextView.setHighlightedText(
    regex: Regex,
    defaults: List<CharacterStyle>,
    matches: List<CharacterStyle>
) {
    val spannable = createHighlightedText(
        text = this.text,
        regex = regex,
        defaults = defaults,
        matches = matches
    )

    text = spannable
}

/**
 * Changes the drawable in place and returns it, and a null receiver stays null. With bounds
 * starting at 0,0 and size 24, the new bounds are 0,0,24,24.
 */
fun Drawable?.scaleDrawable(size: Int): Drawable? {
    return this?.apply {
        // Left and top keep their default values
        updateBounds(right = bounds.left + size, bottom = bounds.top + size)
    }
}
