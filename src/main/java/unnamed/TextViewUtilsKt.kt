/*
 * TextView helpers that set text and color, showing the view only when the text is not null or
 * blank.
 */
package unnamed

import android.view.View
import android.widget.TextView
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

fun TextView.setStatusText(amount: ColoredAmount?) {
    setTextOrHide(amount?.value?.resolveToString(context))
    setTextColorValue(amount?.colorAttr)
}

fun TextView.setTextColorValue(color: Int?) {
    color?.let {
        setTextColor(ContextColors.getColor(context, it))
    }
}

fun TextView.setOptionalText(message: Message?) {
    setTextOrHide(message?.resolveToString(context))
}

fun TextView.setTextOrHide(text: String?) {
    // Null, empty or whitespace-only text gives GONE, but the text is still assigned.
    visibility = if (text.isNullOrBlank().not()) View.VISIBLE else View.GONE
    this.text = text
}

fun TextView.setTextOrInvisible(text: String?) {
    // INVISIBLE keeps the view's layout space, unlike GONE.
    visibility = if (text.isNullOrBlank().not()) View.VISIBLE else View.INVISIBLE
    this.text = text
}
