/*
 * Shows the forgot-credentials step where the user types a siren number: a title and input field
 * scroll above a docked validate button, and a loader overlay sits on top. Field clicks, submits
 * and loader dismissal are all passed to the event handler rather than handled here. The field
 * edits the FieldState taken from the first InputSiren state, while the button's enabled flag
 * reads state.sirenField again on every recomposition. The loader reacts to state.loaderState.
 */
package fr.lantabex.pulsar.login.ui.forgotcredentials.steps

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import fr.lantabex.pulsar.compose.ui.ButtonPrimary
import fr.lantabex.pulsar.compose.ui.ActionLoader
import fr.lantabex.pulsar.compose.ui.ButtonDock
import fr.lantabex.pulsar.compose.ui.ClearIconInputFieldNeo
import fr.lantabex.pulsar.compose.ui.InputFieldNeo
import fr.lantabex.pulsar.login.ui.forgotcredentials.ForgotCredentialsState
import unnamed.AppTheme
import unnamed.ForgotCredentialsEventHandler
import unnamed.FieldState
import unnamed.InputFieldConfigNeo
import unnamed.LoaderState
import unnamed.LoginStrings
import unnamed.Spacing
import unnamed.getTitleSm
import unnamed.isNineDigits

@Composable
internal fun ForgotCredentialInputSirenScreen(
    state: ForgotCredentialsState.InputSiren,
    eventHandler: ForgotCredentialsEventHandler
) {
    // TopStart alignment stacks the loader over the column, since the Box draws its later child on
    // top.
    Box(contentAlignment = Alignment.TopStart) {
        Column(modifier = Modifier.fillMaxHeight()) {
            // weight(1f) gives this column whatever height the dock leaves, so the button stays at
            // the bottom while the title and field scroll above it.
            Column(
                modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())
            ) {
                // remember has no key, so this keeps the field state from the first
                // composition, and a later state's sirenField is not picked up by the field.
                val sirenTextState = remember { state.sirenField }
                ScreenTitle()
                SirenField(sirenTextState, eventHandler)
            }
            BottomDockButton(eventHandler, state)
        }
        ActionLoader(
            title = stringResource(LoginStrings.loading_message)
        ) {
            // LOADING shows the loading message, and HIDE dismisses the loader and then reports
            // onToasterHidden; any other state leaves the loader as it is.
            when (state.loaderState) {
                LoaderState.LOADING -> showResourceMessage(LoginStrings.loading_message)
                LoaderState.HIDE -> dismiss { eventHandler.onToasterHidden() }
                else -> Unit
            }
        }
    }
}

@Composable
private fun ScreenTitle() {
    Text(
        text = stringResource(LoginStrings.siren_screen_title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Spacing.space16, top = Spacing.space8,
                end = Spacing.space16
            ),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.getTitleSm()
    )
}

@Composable
private fun SirenField(
    sirenTextState: FieldState,
    eventHandler: ForgotCredentialsEventHandler
) {
    // Clicks go to onSirenFieldClick, and the Number keyboard type requests a numeric keyboard.
    InputFieldNeo(
        inputFieldConfig = InputFieldConfigNeo(
            modifier = Modifier.fillMaxWidth().padding(
                start = Spacing.space16,
                top = Spacing.space8,
                end = Spacing.space16
            ),
            textState = sirenTextState.textState,
            label = stringResource(LoginStrings.siren_field_label),
            clickAction = { eventHandler.onSirenFieldClick() },
            keyboardType = KeyboardType.Number,
        ),
        icon =
        {
            ClearIconInputFieldNeo(sirenTextState.text) {
                // Clearing writes an empty TextFieldValue, which gives empty text with the cursor
                // at position 0.
                sirenTextState.update(TextFieldValue())
            }
        }
    )
}

@Composable
private fun BottomDockButton(
    eventHandler: ForgotCredentialsEventHandler,
    state: ForgotCredentialsState.InputSiren
) {
    ButtonDock {
        // The button is enabled only while isNineDigits holds for the field's current text, and a
        // click calls onSubmitClick.
        ButtonPrimary(stringResource(LoginStrings.validate_button),
            modifier = Modifier.fillMaxWidth().padding(Spacing.space16),
            enabled = state.sirenField.text.text.isNineDigits,
            onClick = { eventHandler.onSubmitClick() })
    }
}
