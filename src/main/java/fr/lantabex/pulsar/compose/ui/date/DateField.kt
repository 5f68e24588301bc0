/*
 * Shows a full-width numeric text field for a day/month/year date. The raw text lives in the
 * caller's ObservableText, or a remembered one, and a mask draws it with slashes. The Done key
 * runs the caller's callback and then hides the keyboard.
 */
package fr.lantabex.pulsar.compose.ui.date

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import fr.lantabex.pulsar.compose.ui.textFieldNeo
import unnamed.AppTheme
import unnamed.MaskedVisualTransformation
import unnamed.ObservableText
import unnamed.Spacing
import unnamed.labelColor

/**
 * Permet de saisir une date jj/mm/aaaa.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DateField(
    dateFieldState: ObservableText = remember { ObservableText() },
    label: String,
    placeholder: String? = null,
    onImeActionDone: () -> Unit,
    focusRequester: FocusRequester? = null
) {
    // Can be null, hence the safe call when hiding the keyboard in onDone.
    val keyboardController = LocalSoftwareKeyboardController.current
    var modifier = Modifier.fillMaxWidth()
        .padding(start = Spacing.space16, top = Spacing.space16, end = Spacing.space16)
    // The focus requester is added only when one is supplied, so callers can move focus here;
    // otherwise the modifier keeps only width and padding.
    focusRequester?.let { modifier = modifier.focusRequester(it) }

    val dateText = dateFieldState.text
    // The pattern has eight # slots, matching the eight-character limit in onValueChange. A visual
    // transformation changes only what is drawn, so the stored text never receives the slashes.
    val mask = MaskedVisualTransformation("##/##/####")
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
    val keyboardActions = KeyboardActions(
        onDone = {
            // The keyboard is hidden once the callback has run
            onImeActionDone()
            keyboardController?.hide()
        }
    )

    textFieldNeo(
        value = dateText,
        onValueChange = { inputText ->
            if (inputText.length <= 8) {
                // Longer input is dropped, not cut short. A ninth keystroke or a long paste leaves
                // the previous text unchanged.
                dateFieldState.setText(inputText)
            }
        },
        modifier = modifier,
        label = {
            Text(
                text = label,
                color = AppTheme.colors.labelColor()
            )
        },
        placeholder = {
            Text(text = placeholder ?: "JJ/MM/AAAA")
        },
        visualTransformation = mask,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
    )
}
