/*
 * Lays out the carbon-average content as a scrolling column above a docked primary button. The
 * button passes clicks to the caller through onFinishButtonClicked and holds no state of its own.
 * The caller's modifier sizes the outer column, so the activity's fillMaxSize is what lets the
 * content take up all of its space.
 */
package fr.lantabex.pulsar.greencoach.ui.co2average

import androidx.compose.foundation.layout.Arrangement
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
import fr.lantabex.pulsar.greencoach.R
import fr.lantabex.pulsar.greencoach.ui.co2equivalent.components.ColumnWithIcon
import unnamed.CarbonAverageContent
import unnamed.Spacing

@Composable
fun CarbonAverageScreen(
    modifier: Modifier = Modifier,
    onFinishButtonClicked: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // weight(1f, true) gives the scrolling content all the height left after the dock is
        // measured. This keeps the button pinned at the bottom while long content scrolls.
        ColumnWithIcon(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f, true)
                .padding(horizontal = Spacing.space16),
            content = CarbonAverageContent.content
        )
        ButtonDock {
            // The 16-unit horizontal padding matches the content above, so the full-width button
            // lines up with it.
            ButtonPrimary(
                text = stringResource(R.string.carbon_average_finish),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.space16),
                onClick = { onFinishButtonClicked() }
            )
        }
    }
}
