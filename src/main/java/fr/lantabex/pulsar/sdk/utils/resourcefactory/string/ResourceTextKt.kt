/*
 * Turns a Message tree into displayable text using an Android Context. resolveText picks a branch
 * by the concrete Message type and recurses into nested messages for format arguments, placeholder
 * values, list items and spanned text, while resolveToString and resolve simply wrap it. Styling
 * survives only where a branch keeps a CharSequence: arguments and placeholder values are
 * flattened to String, but ListMessage and SpannableText keep spans.
 */
package fr.lantabex.pulsar.sdk.utils.resourcefactory.string

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import unnamed.Message
import unnamed.FromQuantityResources
import unnamed.ListMessage
import unnamed.PureSequence
import unnamed.ResourceWithArgs
import unnamed.ResourceWithPlaceholders
import unnamed.SpannableText

fun Message.resolveToString(context: Context): String {
    return resolveText(context).toString()
}

fun Message.resolveText(context: Context): CharSequence {
    val sequence = when (this) {
        is PureSequence -> this.sequence
        is ResourceWithArgs -> {
            // With no arguments getString skips formatting, so a resource holding a literal
            // percent sign is returned as written.
            if (args.isEmpty()) {
                context.getString(id)
            } else {
                // Each argument is itself a Message, resolved recursively to a plain String before
                // formatting, so any spans it carried are lost.
                context.getString(id, *args.map { it.resolveToString(context) }.toTypedArray())
            }
        }
        is FromQuantityResources -> {
            if (args.isEmpty()) {
                context.resources.getQuantityString(id, quantity)
            } else {
                context.resources.getQuantityString(
                    id,
                    quantity,
                    *args.map { it.resolveToString(context) }.toTypedArray()
                )
            }
        }
        is ResourceWithPlaceholders -> {
            // Every occurrence of each key is replaced, in the order placeholders iterates; a
            // value that contains a later key is replaced again, e.g. "Hi {n}" with {n} to "Ann"
            // gives "Hi Ann".
            var res = template
            placeholders.forEach { placeholder ->
                res = res.replace(placeholder.key, placeholder.value.resolveText(context).toString())
            }
            res
        }
        is ListMessage -> items.joinToSpannable(separator = "", transform = { it.resolveText(context) })

        is SpannableText -> SpannableString.valueOf(text.resolveText(context)).apply {
            // span styles the mutable SpannableString copy, which is then frozen into an immutable
            // SpannedString.
            span(this, context)
        }.let { SpannedString.valueOf(it) }
    }
    return sequence
}

/**
 * Joins the elements into a [Spannable], the same way [joinToString] joins them into a string.
 */
private fun <T> Iterable<T>.joinToSpannable(
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((T) -> CharSequence)? = null
): Spannable {
    // Appending into a SpannableStringBuilder keeps each item's spans, unlike joinToString.
    return joinTo(SpannableStringBuilder(), separator, prefix, postfix, limit, truncated, transform)
}

fun Message.resolve(context: Context): CharSequence = resolveText(context)
