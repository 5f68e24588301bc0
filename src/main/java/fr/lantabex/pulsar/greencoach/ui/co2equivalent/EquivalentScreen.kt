/*
 * Lays out the CO2 equivalent content as a column whose upper part scrolls while a button dock
 * stays pinned below it. The content is the fixed EquivalentData.default rather than view model
 * state. The button only forwards clicks to the caller's onFinishButtonClicked, which the activity
 * routes to its view model.
 */
package fr.lantabex.pulsar.greencoach.ui.co2equivalent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import fr.lantabex.pulsar.compose.ui.ButtonPrimary
import fr.lantabex.pulsar.compose.ui.ButtonDock
import fr.lantabex.pulsar.greencoach.ui.co2equivalent.components.ColumnWithIcon
import unnamed.EquivalentData
import unnamed.R
import unnamed.Spacing

/**
 * Scrollable CO2 equivalent content with a docked button that finishes the screen
 */
@Composable
fun EquivalentScreen(
    modifier: Modifier = Modifier,
    onFinishButtonClicked: () -> Unit
) {

    Column(
        modifier = modifier
    ) {

        // weight(1f) gives the scrolling content only the height left after the button dock is
        // measured, which keeps the button visible however long the content is.
        ColumnWithIcon(
            Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)
                .padding(horizontal = Spacing.space16),
            EquivalentData.default
        )

        ButtonDock {
            // The bottom padding is half the other sides, space8 instead of space16.
            ButtonPrimary(
                text = stringResource(R.string.equivalent_finish_button),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Spacing.space16,
                        top = Spacing.space16,
                        end = Spacing.space16,
                        bottom = Spacing.space8
                    ),
                onClick = { onFinishButtonClicked() }
            )
        }
    }
}
