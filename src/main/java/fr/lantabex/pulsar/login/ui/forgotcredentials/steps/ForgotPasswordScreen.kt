/*
 * Builds the forgot-password step screen: a scrollable title, subtitle and two icon-led hints sit
 * above a dock holding one primary button. ForgotPasswordScreen lays out the outer column,
 * GetContent supplies the body text, and GetDockButton forwards clicks to the event handler's
 * onNext. The handler is the only input; all texts and icons come from resources.
 */
package fr.lantabex.pulsar.login.ui.forgotcredentials.steps

import unnamed.bodyMdBold
import unnamed.titleSm
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lantabex.pulsar.compose.ui.ButtonPrimary
import fr.lantabex.pulsar.compose.ui.ButtonDock
import unnamed.AppTheme
import unnamed.ForgotPasswordEventHandler
import unnamed.LoginIcons
import unnamed.LoginStrings
import unnamed.Spacing

@Composable
fun ForgotPasswordScreen(eventHandler: ForgotPasswordEventHandler) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the title and hints scroll. The dock stays outside this Column so it remains
        // visible at any scroll position. This Column is weighted, so it is measured after the
        // dock and only takes the finite leftover height, which pushes the dock down.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            // The bottom padding is zero, so the 24dp gap before the subtitle comes only from the
            // subtitle's own top padding.
            Text(
                text = stringResource(id = LoginStrings.forgotPasswordTitle),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Spacing.space16,
                        top = Spacing.space24,
                        end = Spacing.space16,
                        bottom = 0.dp,
                    ),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.titleSm,
            )

            // GetContent emits its Texts straight into this scrolling Column's scope, so they
            // stack below the title and scroll with it.
            GetContent()
        }
        GetDockButton(eventHandler)
    }
}

@Composable
private fun GetContent() {
    // There is no fillMaxWidth here, so the subtitle keeps its natural width and sits at the start
    // edge, unlike the centred title.
    Text(
        text = stringResource(id = LoginStrings.forgotPasswordSubtitle),
        modifier = Modifier
            .padding(
                start = Spacing.space16,
                top = Spacing.space24,
                end = Spacing.space16,
                bottom = 0.dp,
            ),
        style = AppTheme.typography.bodyMdBold,
    )

    // The two hints are emitted in a fixed order, first hint then second, each with its own
    // leading icon.
    ForgotIdentifierTextWithIcon(
        leadingIconResourceId = LoginIcons.firstHintIcon,
        text = stringResource(id = LoginStrings.forgotPasswordFirstHint),
    )
    ForgotIdentifierTextWithIcon(
        leadingIconResourceId = LoginIcons.secondHintIcon,
        text = stringResource(id = LoginStrings.forgotPasswordSecondHint),
    )
}

@Composable
private fun GetDockButton(eventHandler: ForgotPasswordEventHandler) {
    ButtonDock {
        // fillMaxWidth with 16dp padding on every side makes the button span the dock minus 32dp
        // horizontally; each tap calls onNext.
        ButtonPrimary(
            text = stringResource(id = LoginStrings.next),
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.space16),
            onClick = { eventHandler.onNext() },
        )
    }
}
