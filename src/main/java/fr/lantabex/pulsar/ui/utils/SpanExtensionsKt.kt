/*
 * Builds styled text. SpannableText pairs a Message with a callback that receives the spannable
 * and a Context, and colors and drawables are resolved from that Context. imageDrawableSpan adds a
 * prefix and draws a tinted image over its first character. colorSpan colors the whole text, and
 * the bullet helpers put a BulletSpan over a range. withIndefiniteArticle prepends a resource
 * string chosen by the word's first letter.
 */
package fr.lantabex.pulsar.ui.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import unnamed.Message
import unnamed.ArticleResources
import unnamed.ContextColors
import unnamed.DrawableResolver
import unnamed.PureSequence
import unnamed.SpannableText
import unnamed.StringResources

fun imageDrawableSpan(
    drawableRes: Int,
    drawableColorAttr: Int?,
    text: Message
): SpannableText {
    return SpannableText(
        text = StringResources.join("", PureSequence("Ø "), text),
        span = { spannable, context ->
            ContextCompat.getDrawable(context, drawableRes)?.apply {
                // Without bounds the drawable has zero size, and the ImageSpan would draw nothing.
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                drawableColorAttr?.let {
                    DrawableResolver.tint(this, ContextColors.resolve(context, it))
                }
                spannable.setSpan(
                    ImageSpan(this, ImageSpan.ALIGN_BOTTOM),
                    0,
                    1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    )
}

fun colorSpan(colorAttr: Int, text: Message): SpannableText {
    return SpannableText(text) { spannable, context ->
        spannable.setSpan(
            ForegroundColorSpan(ContextColors.resolve(context, colorAttr)),
            0,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

fun withIndefiniteArticle(string: String): Message {
    return StringResources.join("", StringResources.fromId(chooseArticle(string)), StringResources.fromText(string))
}

fun chooseArticle(string: String): Int {
    // Only the first character counts, lowercased, so "Yacht" gets vowelArticle. An empty string
    // makes first() throw NoSuchElementException.
    return if (string.first().lowercaseChar() in listOf('a', 'e', 'i', 'o', 'u', 'y'))
        ArticleResources.vowelArticle
    else
        ArticleResources.consonantArticle
}

fun String.createBulletString(
    bulletGapWidth: Int = 20,
    start: Int = 0,
    end: Int = this.length
): SpannableString {
    return SpannableString(this).apply {
        setBullet(bulletGapWidth, start, end)
    }
}

fun SpannableString.setBullet(
    bulletGapWidth: Int = 20,
    start: Int = 0,
    end: Int = this.length
) {
    // SPAN_EXCLUSIVE_EXCLUSIVE leaves text inserted at either edge without the bullet. start and
    // end must lie within the string.
    setSpan(BulletSpan(bulletGapWidth), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
