/*
 * Embeds a DiscreetTextView in Compose through AndroidView, where the factory builds the view once
 * and the update block sets the text, the text appearance and the color again on each run.
 */
package fr.lantabex.pulsar.sdk.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.widget.TextViewCompat
import unnamed.ContextColors
import unnamed.TextStyles

@Composable
fun DiscreetText(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Int = android.R.attr.textColorPrimary,
    textStyle: Int = TextStyles.DEFAULT,
) {
    val context = LocalContext.current

    // The appearance is applied before the color, so the explicit color overrides any color that
    // the text style carries.
    AndroidView(
        factory = DiscreetTextViewFactory,
        modifier = modifier,
        update = { textView ->
            textView.text = text
            TextViewCompat.setTextAppearance(textView, textStyle)
            textView.setTextColor(ContextColors.getColor(context, textColor))
        },
    )
}
