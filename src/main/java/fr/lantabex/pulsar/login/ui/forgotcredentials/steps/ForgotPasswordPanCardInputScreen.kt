/*
 * Draws the card number entry step of the forgotten-password flow from a
 * ForgotCredentialsState.InputPanCard state and sends every user action to a
 * ForgotPasswordEventHandler. The screen keeps no text of its own. The digits shown come from
 * state.input, keypad and delete presses go to the handler, and the continue button's enabled flag
 * comes from state.showValidate. NewVerificationInput pads the entered digits with a fill
 * character through padText, and CardNumberText splits them into groups of four above a keypad
 * grid. A loader view laid over the column follows state.loaderState and tells the handler when it
 * has been hidden.
 */
package fr.lantabex.pulsar.login.ui.forgotcredentials.steps

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import fr.lantabex.pulsar.compose.ui.ButtonPrimary
import fr.lantabex.pulsar.compose.ui.ButtonDock
import fr.lantabex.pulsar.compose.ui.LazyKeyBoardGrid
import fr.lantabex.pulsar.login.ui.forgotcredentials.ForgotCredentialsState
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar

import unnamed.AppTheme
import unnamed.CommonDrawables
import unnamed.ForgotPasswordEventHandler
import unnamed.LoaderState
import unnamed.LoginDrawables
import unnamed.LoginStrings
import unnamed.Spacing
import unnamed.bodyMd
import unnamed.titleLg

@Composable
fun ForgotPasswordPanCardInputScreen(
    state: ForgotCredentialsState.InputPanCard,
    eventHandler: ForgotPasswordEventHandler,
) {
    // The column scrolls vertically, so the continue button can still be reached when the content
    // is taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(LoginStrings.title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Spacing.space16, top = Spacing.space24, end = Spacing.space16),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyMd
        )
        Spacer(modifier = Modifier.weight(0.5f))
        Image(
            painter = painterResource(LoginDrawables.cardIllustration),
            contentDescription = "Carte bancaire",
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = Spacing.space16)
        )
        Spacer(modifier = Modifier.weight(1f))
        // Each digit and delete press is only forwarded; the shown number changes once the handler
        // produces a new state.input.
        NewVerificationInput(
            textToFill = state.input,
            onKeyClicked = { digit -> eventHandler.onDigitClicked(digit) },
            onDeleteClicked = eventHandler::onDeleteCardNumberEntryClicked
        )
        ButtonDock {
            ButtonPrimary(
                text = stringResource(LoginStrings.continueButton),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = Spacing.space16),
                enabled = state.showValidate,
                onClick = { eventHandler.onCardActionClicked() }
            )
        }
    }
    // The loader is an Android view, so it is driven from update, which reruns when
    // state.loaderState changes. IDLE (nothing asked yet, or a failed request's step given back)
    // hides it with no callback.
    AndroidView(
        factory = { context -> ToasterLoadingProgressBar(context) },
        modifier = Modifier.fillMaxSize(),
        update = { toaster ->
            when (state.loaderState) {
                LoaderState.LOADING -> toaster.showResourceMessage(LoginStrings.loadingMessage)
                // Only this branch passes a callback, so the handler is told the toaster has been
                // hidden after a HIDE request, but not after IDLE.
                LoaderState.HIDE -> toaster.dismiss {
                    eventHandler.onToasterHidden()
                }
                LoaderState.IDLE -> toaster.dismiss()
            }
        }
    )
}

@Composable
fun NewVerificationInput(
    textToFill: String,
    onKeyClicked: (key: Int) -> Unit = {},
    onDeleteClicked: () -> Unit = {},
    inputFillPattern: Char = '_',
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(all = Spacing.space16),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The entered text is padded before grouping, for example "123" becomes "123_____" and is
        // shown as "123_ ____".
        CardNumberText(padText(textToFill, inputFillPattern))
        // Keyed on textToFill so the lambda checks the current text. A press while the input is
        // empty is dropped instead of reaching the handler.
        val onDelete = remember(textToFill, onDeleteClicked) {
            {
                if (textToFill.isNotEmpty()) {
                    onDeleteClicked()
                }
            }
        }
        Icon(
            painter = painterResource(CommonDrawables.deleteIcon),
            contentDescription = "Suppr.",
            modifier = Modifier
                .padding(start = Spacing.space8)
                .clickable(onClick = onDelete)
        )
    }
    // The keypad receives the current input along with the click callback.
    LazyKeyBoardGrid(onKeyClicked = onKeyClicked, input = textToFill)
}

// Appends the fill character for every position from the input's length up to and including [length].
private fun padText(
    input: String,
    inputFillPattern: Char,
    length: Int = 7,
): String {
    var stringToPad = input
    var currentLength = stringToPad.length
    // The loop runs from the current length through length inclusive, so the result has length + 1
    // characters. With the default 7, "123" gains five fill characters to become "123_____", and
    // an empty input becomes eight fill characters. Input of eight or more characters comes back
    // unchanged.
    if (currentLength <= length) {
        while (currentLength <= length) {
            stringToPad += inputFillPattern
            currentLength++
        }
    }
    return stringToPad
}

@Composable
fun CardNumberText(input: String) {
    // Groups the characters by four, separated by a space.
    var numberText = ""
    val lastIndex = input.lastIndex
    for (i in input.indices) {
        numberText += input[i]
        // i % 4 == 3 marks the fourth character of each group. Skipping it at the last index
        // avoids a trailing space, so "12345678" becomes "1234 5678" rather than "1234 5678 ",
        // while a ninth character would start a third group after a space.
        if (i % 4 == 3 && i != lastIndex) {
            numberText += " "
        }
    }
    Text(
        text = numberText,
        modifier = Modifier.padding(start = Spacing.space16, end = Spacing.space16),
        letterSpacing = 4.sp,
        style = AppTheme.typography.titleLg
    )
}
