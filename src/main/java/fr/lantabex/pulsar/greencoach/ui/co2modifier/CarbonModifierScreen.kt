/*
 * Lays out the carbon modifier screen as a scrolling explanatory column above a docked Done
 * button, handing the click back to the caller through onFinishButtonClicked.
 */
package fr.lantabex.pulsar.greencoach.ui.co2modifier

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
import unnamed.EquivalentDescription
import unnamed.R
import unnamed.Spacing

@Composable
fun CarbonModifierScreen(
    modifier: Modifier = Modifier,
    onFinishButtonClicked: () -> Unit,
) =
    Column(
        modifier,
    ) {

        // weight(1f) gives this column all height left over after the dock, so the button stays
        // pinned at the bottom while only the text scrolls.
        ColumnWithIcon(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)
                .padding(horizontal = Spacing.space16),
            content = EquivalentDescription.carbonModifier,
        )

        ButtonDock {
            // The screen keeps no state of its own; Done just forwards to the caller's callback.
            ButtonPrimary(
                stringResource(R.string.done),
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.space16),
                onClick = { onFinishButtonClicked() },
            )
        }
    }
