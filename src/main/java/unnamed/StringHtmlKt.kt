/*
 * Converts HTML text into a styled Spanned using legacy mode.
 */
package unnamed

import android.text.Html
import android.text.Spanned

fun String.fromHtml(): Spanned {
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
}

/**
 * Both functions would compile to the same static fromHtml(String), so the JVM name avoids a
 * clash.
 */
@JvmName("fromHtmlText")
fun fromHtml(html: String): Spanned = html.fromHtml()
