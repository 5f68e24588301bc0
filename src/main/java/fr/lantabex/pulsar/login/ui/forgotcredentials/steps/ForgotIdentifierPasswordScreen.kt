/*
 * Draws a password step with a centred title, a virtual keyboard and a docked validate button,
 * with a loader laid over them. The screen keeps no state of its own. It reads state.password,
 * state.showValidate and state.loaderState, and each key press, delete or validate tap goes to
 * eventHandler. The loader is driven only by loaderState: LOADING shows the message, and HIDE and
 * IDLE dismiss it.
 */
package fr.lantabex.pulsar.login.ui.forgotcredentials.steps

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import fr.lantabex.pulsar.compose.ui.ButtonPrimary
import fr.lantabex.pulsar.compose.ui.ActionLoader
import fr.lantabex.pulsar.compose.ui.VirtualKeyboard
import fr.lantabex.pulsar.compose.ui.ButtonDock
import fr.lantabex.pulsar.login.ui.forgotcredentials.ForgotCredentialsState
import unnamed.AppTheme
import unnamed.ForgotIdentifierEventHandler
import unnamed.LoaderState
import unnamed.LoginStrings
import unnamed.Spacing
import unnamed.titleSm

@Composable
internal fun ForgotIdentifierPasswordScreen(
    state: ForgotCredentialsState.InputPassword,
    eventHandler: ForgotIdentifierEventHandler,
) {
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(LoginStrings.passwordScreenTitle),
                style = AppTheme.typography.titleSm,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Spacing.space16,
                        top = Spacing.space24,
                        end = Spacing.space16,
                    ),
                textAlign = TextAlign.Center,
            )

            // The weight lets this spacer take the Column's leftover height, which pushes the
            // keyboard and button dock below the title toward the bottom.
            Spacer(modifier = Modifier.weight(1f))

            // The keyboard only shows state.password. Key and delete presses go to the handler by
            // method reference, and the new text arrives back through a new state.
            VirtualKeyboard(
                input = state.password,
                onKeyClicked = eventHandler::onPasswordKeyClicked,
                onDeleteClicked = eventHandler::onDeletePasswordEntryClicked,
            )

            ButtonDock {
                ButtonPrimary(
                    text = stringResource(LoginStrings.validateButtonLabel),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Spacing.space16),
                    enabled = state.showValidate,
                    onClick = { eventHandler.onIconClick() },
                )
            }
        }

        // The loader is declared after the Column inside the Box, so it is drawn over the screen
        // content.
        ActionLoader(stringResource(LoginStrings.loaderMessage)) {
            when (state.loaderState) {
                LoaderState.HIDE -> {
                    // onToasterHidden is handed to dismiss rather than called directly. IDLE (nothing
                    // asked yet, or a failed request's step given back) hides it with no callback.
                    dismiss { eventHandler.onToasterHidden() }
                }
                LoaderState.LOADING -> {
                    // The message is the same loaderMessage resource passed to ActionLoader above.
                    showResourceMessage(LoginStrings.loaderMessage)
                }
                LoaderState.IDLE -> dismiss()
            }
        }
    }
}
