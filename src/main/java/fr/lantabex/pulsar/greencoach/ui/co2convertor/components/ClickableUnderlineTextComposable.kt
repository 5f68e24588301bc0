/*
 * Renders title-styled text whose link phrase is underlined, and reports any tap to the convertor
 * view model. The whole prefix is colored first, then an underline span is layered over the link's
 * range.
 */
package fr.lantabex.pulsar.greencoach.ui.co2convertor.components

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import fr.lantabex.pulsar.greencoach.R
import fr.lantabex.pulsar.greencoach.ui.co2convertor.ConvertorViewModel
import unnamed.AppTheme
import unnamed.titleLg
import unnamed.withAlpha

/**
 * Any tap triggers onLearnClicked, because the tap offset is ignored.
 */
@Composable
fun ClickableUnderlineText(
    modifier: Modifier = Modifier,
    viewModel: ConvertorViewModel,
) {

    val annotatedString = buildAnnotatedString {

        withStyle(
            style = SpanStyle(
                color = AppTheme.colors.withAlpha(),
            )
        ) {
            // Appended once; the offsets computed below index into this same string.
            append(stringResource(id = R.string.textPrefix))
        }

        // The link string must occur inside the prefix, and the span covers its first occurrence,
        // so a link found at index 10 with length 5 spans 10 to 15.
        val lightGreen = AppTheme.colors.withAlpha()

        // Underlines the link text where it appears inside the prefix text
        addStyle(
            style = SpanStyle(color = lightGreen, textDecoration = TextDecoration.Underline),
            start = stringResource(id = R.string.textPrefix).indexOf(stringResource(id = R.string.textLink)),
            end = stringResource(id = R.string.textPrefix).indexOf(stringResource(id = R.string.textLink)) + stringResource(id = R.string.textLink).length,
        )

    }
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = AppTheme.typography.titleLg,
        onClick = {
            viewModel.onLearnClicked()
        }
    )
}
