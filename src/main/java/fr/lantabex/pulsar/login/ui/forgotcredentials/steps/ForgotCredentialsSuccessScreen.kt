/*
 * Shows the last step of the forgot-credentials flow. It stacks a shared success header, a centred
 * message chosen by the reset mode, and one button docked at the bottom. The message comes from
 * the descriptionSuccess resource of the given ResetMode, so each mode has its own wording. The
 * button's only effect is to call onRetryClick on the event handler.
 */
package fr.lantabex.pulsar.login.ui.forgotcredentials.steps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.Text
import fr.lantabex.pulsar.compose.ui.ButtonPrimary
import fr.lantabex.pulsar.compose.ui.ButtonDock
import fr.lantabex.pulsar.login.ui.forgotcredentials.ResetMode
import fr.lantabex.pulsar.login.ui.forgotcredentials.common.ForgotCredentialsHeaderSuccessScreen
import unnamed.ForgotCredentialsEventHandler
import unnamed.LoginStrings
import unnamed.Spacing

@Composable
internal fun ForgotCredentialsSuccessScreen(
    eventHandler: ForgotCredentialsEventHandler,
    forgotCredentialType: ResetMode
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ForgotCredentialsHeaderSuccessScreen()

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Spacing.space16,
                    end = Spacing.space16,
                    top = Spacing.space24
                ),
            text = stringResource(forgotCredentialType.descriptionSuccess),
            textAlign = TextAlign.Center
        )

        // The weight makes this spacer take the height left after the header and message, so the
        // dock sits below that gap instead of right under the text.
        Spacer(modifier = Modifier.weight(1f))

        ButtonDock {
            ButtonPrimary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.space16),
                text = stringResource(LoginStrings.retryButtonLabel),
                onClick = { eventHandler.onRetryClick() }
            )
        }
    }
}
