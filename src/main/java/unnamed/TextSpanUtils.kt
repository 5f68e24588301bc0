/*
 * Builds text where the range marked by an annotation with value clickable_span runs a callback
 * and numbered %n$s placeholders are filled. Each entry point converts its input one step toward a
 * SpannedString, ending in formatSpannedText.
 */
package unnamed

import android.app.Activity
import android.text.Annotation
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.view.View
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

fun createClickableSpan(onClick: () -> Unit): ClickableSpan =
    object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke()
        }
    }

fun Activity.formatResourceText(
    resource: Int,
    arguments: Array<String>,
    onClick: () -> Unit
): CharSequence? = formatText(getText(resource), arguments, onClick)

fun Activity.formatTextParts(text: TextParts, onClick: () -> Unit): CharSequence? =
    formatResourceText(text.resId, text.parts.map { it.resolveToString(this) }.toTypedArray(), onClick)

fun Activity.formatText(text: CharSequence, arguments: Array<String>, onClick: () -> Unit): CharSequence? =
    formatSpannedText(SpannedString(text), arguments, onClick)

/**
 * Returns null when no annotation has that value, and then no arguments are substituted either;
 * only the first matching annotation is used.
 */
fun Activity.formatSpannedText(text: SpannedString, arguments: Array<String>, onClick: () -> Unit): CharSequence? =
    text.getSpans(0, text.length, Annotation::class.java)?.firstOrNull { it.value == "clickable_span" }?.let { span ->
        SpannableStringBuilder(text).apply {
            // The span is set before substitution; the builder shifts its bounds as replacements
            // change the text length.
            setSpan(createClickableSpan(onClick), text.getSpanStart(span), text.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            for ((index, arg) in arguments.withIndex()) {
                // Placeholders count from one, so index 0 fills %1$s; only the first occurrence of
                // each placeholder is replaced.
                val argPlaceholder = "%${index + 1}\$s"
                val argIndex = this.indexOf(argPlaceholder)
                if (argIndex > -1) {
                    replace(argIndex, argIndex + argPlaceholder.length, arg)
                }
            }
        }
    }
