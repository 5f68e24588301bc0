package unnamed

import android.text.Html
import android.text.Spanned

internal fun String.fromHtml2(): Spanned {
    // Legacy mode separates block elements with blank lines and needs API 24.
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
}
