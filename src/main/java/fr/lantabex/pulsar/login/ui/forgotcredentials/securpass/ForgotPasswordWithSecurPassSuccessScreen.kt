/*
 * Renders the outcome of a SecurPass password reset from the given SecurPassState. Any state other
 * than ReadyState shows a ContentLoader with a loading title. ReadyState shows the shared success
 * header, a centred message and a docked close button. The only way out of the loaded screen is
 * that button, which hands control back through eventHandler.onClose.
 */
package fr.lantabex.pulsar.login.ui.forgotcredentials.securpass

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import fr.lantabex.pulsar.compose.ui.ButtonPrimary
import fr.lantabex.pulsar.compose.ui.ContentLoader
import fr.lantabex.pulsar.compose.ui.ButtonDock
import fr.lantabex.pulsar.login.ui.forgotcredentials.common.ForgotCredentialsHeaderSuccessScreen
import unnamed.Spacing

@Composable
fun ForgotPasswordWithSecurPassSuccessScreen(state: SecurPassState, eventHandler: ForgotPasswordEventHandler) {
    // InitialState and every other non-ready state fall to the else branch, so the loader stays up
    // until the view model sets ReadyState.
    when (state) {
        is SecurPassState.ReadyState -> ForgotPasswordWithSecurPassSuccessScreenLoaded(eventHandler)
        else -> ForgotPasswordWithSecurPassSuccessScreenLoading()
    }
}

@Composable
private fun ForgotPasswordWithSecurPassSuccessScreenLoaded(eventHandler: ForgotPasswordEventHandler) {
    Column {
        ForgotCredentialsHeaderSuccessScreen()
        Text(
            text = stringResource(R.string.forgot_password_securpass_success_message),
            modifier = Modifier.fillMaxWidth().padding(
                start = Spacing.space16,
                top = Spacing.space24,
                end = Spacing.space16,
            ),
            textAlign = TextAlign.Center)
        // Weight 1f gives this spacer the height left over in the Column, which pushes the
        // ButtonDock below the message down to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        ButtonDock {
            ButtonPrimary(
                stringResource(R.string.forgot_password_securpass_close),
                Modifier
                    .fillMaxWidth()
                    .padding(Spacing.space16),
                onClick = { eventHandler.onClose() },
            )
        }
    }
}

@Composable
private fun ForgotPasswordWithSecurPassSuccessScreenLoading() {
    ContentLoader(title = stringResource(R.string.forgot_password_securpass_loading))
}
