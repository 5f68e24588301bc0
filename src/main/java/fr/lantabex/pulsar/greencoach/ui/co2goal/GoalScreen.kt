/*
 * Builds the CO2 goal screen: a top bar with a close action, a scrollable body of an image and
 * texts, and a docked button area. One flag, state.needAdemeSimulator, picks between two layouts.
 * When it is true, the body shows an extra text, the main button gets a different label and calls
 * onAdemeButtonClicked, and a second button is added to finish instead. When it is false, the
 * single button and the close action both call onFinishButtonClicked. The two helper composables
 * emit nothing unless their isVisible flag is true.
 */
package fr.lantabex.pulsar.greencoach.ui.co2goal

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import fr.lantabex.pulsar.compose.ui.ButtonPrimary
import fr.lantabex.pulsar.compose.ui.ButtonDock
import fr.lantabex.pulsar.compose.ui.TopAppBarNeo
import fr.lantabex.pulsar.compose.ui.TopAppBarCloseAction
import fr.lantabex.pulsar.greencoach.R
import fr.lantabex.pulsar.greencoach.ui.GreenTopBarContainer
import unnamed.AppTheme
import unnamed.SimulatorResult
import unnamed.Spacing
import unnamed.bodyMdBold
import unnamed.primary

@Composable
fun GoalScreen(
    modifier: Modifier = Modifier,
    state: SimulatorResult,
    onFinishButtonClicked: () -> Unit,
    onAdemeButtonClicked: () -> Unit,
) {
    GreenTopBarContainer({
        // The close icon calls onFinishButtonClicked, so dismissing the screen takes the same exit
        // as the finish button.
        TopAppBarNeo(
            title =  stringResource(id = R.string.co2_goal_screen_title),
            navigationIcon = {
                TopAppBarCloseAction(
                    onClick = {
                        onFinishButtonClicked.invoke()
                    }
                )
            })
    }, {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) lets this column fill only the height the outer Column has left, so the
            // ButtonDock below stays visible and only the texts scroll; without it, long text
            // could push the buttons off screen.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
                    .padding(horizontal = Spacing.space16),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription makes accessibility services treat the image as
                // decorative.
                Image(
                    painter = painterResource(id = R.drawable.ic_co2_goal),
                    contentDescription = null,
                    modifier = Modifier.padding(top = Spacing.space32),
                )
                Text(
                    stringResource(id = R.string.co2_goal_screen_title_one),
                    style = AppTheme.typography.bodyMdBold(),
                    modifier = Modifier.padding(bottom = Spacing.space8),
                )
                Text(
                    text = stringResource(id = R.string.co2_goal_screen_text_one), textAlign = TextAlign.Center
                )
                Text(
                    modifier = Modifier.padding(top = Spacing.space24),
                    text = stringResource(id = R.string.co2_goal_screen_text_two),
                    textAlign = TextAlign.Justify,
                    style = TextStyle(color = AppTheme.colors.primary()),
                )
                // Shows the extra explanatory text only in the variant where the main button leads
                // to the Ademe callback.
                ShouldDisplayText(isVisible = state.needAdemeSimulator)
                // Leaves space below the last text so it does not sit against the button dock when
                // scrolled to the end.
                Spacer(modifier = Modifier.height(Spacing.space32))

            }

            // Button

            ButtonDock {
                // The label and the onClick branch below both read the same flag, so they always
                // match: for true, the Ademe label and onAdemeButtonClicked; for false, the finish
                // label and onFinishButtonClicked.
                val buttonText = if (state.needAdemeSimulator) {
                    stringResource(id = R.string.co2_goal_screen_ademe_button)
                } else {
                    stringResource(id = R.string.co2_goal_screen_button)
                }
                ButtonPrimary(
                    buttonText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = Spacing.space16, end = Spacing.space16),
                    onClick = {
                        if (state.needAdemeSimulator) {
                            onAdemeButtonClicked.invoke()
                        } else {
                            onFinishButtonClicked.invoke()
                        }
                    },
                )
                // For true, this adds a finish button under the Ademe one so the user can still
                // leave without the simulator; for false it emits nothing, because the main button
                // already finishes.
                ShouldDisplayButton(
                    isVisible = state.needAdemeSimulator,
                    onFinishButtonClicked = onFinishButtonClicked
                )
            }
        }
    })
}
/**
 * Emits a full-width finish button, padded like the main button so the two line up, or nothing
 * when isVisible is false.
 */
@Composable
fun ShouldDisplayButton(
    isVisible: Boolean,
    onFinishButtonClicked: () -> Unit
) {
    if (isVisible) {
        ButtonPrimary(
            stringResource(id = R.string.co2_goal_screen_button),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Spacing.space16, end = Spacing.space16),
            onClick = {
                onFinishButtonClicked.invoke()
            },
        )
    }
}

/**
 * Emits a justified text in the theme's primary color with top padding, or nothing when isVisible
 * is false.
 */
@Composable
fun ShouldDisplayText(
    isVisible: Boolean,
) {
    if (isVisible) {
        Text(
            style = TextStyle(color = AppTheme.colors.primary()),
            text = stringResource(id = R.string.co2_goal_screen_button_text),
            textAlign = TextAlign.Justify,
            modifier = Modifier
                .padding(top = Spacing.space24),
        )
    }
}
