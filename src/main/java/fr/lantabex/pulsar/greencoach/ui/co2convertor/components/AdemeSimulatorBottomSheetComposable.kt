/*
 * Wraps a screen's content in a modal bottom sheet, styled by GreenThemedContainer, whose sheet
 * shows a title, a subtitle and two buttons. The caller owns the sheet state and the coroutine
 * scope. The sheet hides itself only through the secondary button, while the primary button hands
 * control back through onSimulatorClicked. isResultPageEnabled switches the title and subtitle
 * between two pairs of strings.
 */
package fr.lantabex.pulsar.greencoach.ui.co2convertor.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import fr.lantabex.pulsar.compose.ui.ButtonPrimary
import fr.lantabex.pulsar.compose.ui.BottomSheetNeo
import fr.lantabex.pulsar.compose.ui.ButtonSecondary
import fr.lantabex.pulsar.greencoach.R
import fr.lantabex.pulsar.greencoach.ui.GreenThemedContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AppTheme
import unnamed.Spacing
import unnamed.bodyMd
import unnamed.titleLg

/**
 * The caller must show the sheet through stateBottomSheet, because nothing here opens it.
 */
@Composable
@ExperimentalMaterialApi
fun AdemeSimulatorBottomSheet(
    coroutineScope: CoroutineScope,
    stateBottomSheet: ModalBottomSheetState,
    isResultPageEnabled: Boolean,
    content: @Composable () -> Unit,
    onSimulatorClicked: () -> Unit
) {
    GreenThemedContainer {
        // content is drawn behind the sheet, and the same stateBottomSheet passed in drives
        // whether the sheet is visible.
        BottomSheetNeo(
            sheetContent = {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // For example, with isResultPageEnabled true this shows
                    // simulator_result_title, and with false it shows simulator_title.
                    Text(
                        text = stringResource(if (isResultPageEnabled) R.string.simulator_result_title else R.string.simulator_title),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(Spacing.space16),
                        style = AppTheme.typography.titleLg,
                        textAlign = TextAlign.Center
                    )
                    // Only horizontal padding is set here, so the title's bottom padding alone
                    // separates the two texts.
                    Text(
                        text = stringResource(if (isResultPageEnabled) R.string.simulator_result_subtitle else R.string.simulator_subtitle),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Spacing.space16),
                        style = AppTheme.typography.bodyMd,
                        textAlign = TextAlign.Center
                    )

                    // The label always comes from simulator_result_title, whatever
                    // isResultPageEnabled is, so only the two texts above switch.
                    ButtonPrimary(
                        text = stringResource(id = R.string.simulator_result_title),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = Spacing.space16, top = Spacing.space16, end = Spacing.space16),
                        onClick = { onSimulatorClicked() }
                    )
                    // hide() suspends, hence the launch in the caller's scope. This button never
                    // calls onSimulatorClicked.
                    ButtonSecondary(
                        text = stringResource(id = R.string.simulator_secondary_button),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = Spacing.space16, end = Spacing.space16, bottom = Spacing.space16),
                        onClick = {
                            coroutineScope.launch { stateBottomSheet.hide() }
                        }
                    )
                }
            },
            content = content,
            sheetState = stateBottomSheet
        )
    }
}
