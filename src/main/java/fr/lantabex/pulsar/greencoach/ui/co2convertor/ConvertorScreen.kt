/*
 * Renders a CO2 convertor screen inside a bottom sheet. A row of three chips picks a reference
 * value, an editable field holds that value, and a paged grid of FootPrint items is given it. The
 * text state and the chip map are shared: manageIndex writes both when a chip is tapped, pressing
 * the field clears both, and selectedChipIndex reads the map back for the field and the pictogram
 * row. The sheet state is shared as well, so that the first chip can open the sheet when
 * state.myCarbon is empty.
 */
package fr.lantabex.pulsar.greencoach.ui.co2convertor

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import fr.lantabex.pulsar.compose.ui.TopAppBarBackNavigation
import fr.lantabex.pulsar.compose.ui.TopAppBarNeo
import fr.lantabex.pulsar.greencoach.ui.GreenTopBarContainer
import fr.lantabex.pulsar.greencoach.ui.co2convertor.components.AdemeSimulatorBottomSheet
import fr.lantabex.pulsar.greencoach.ui.co2convertor.components.AnimatedDotIndicator
import fr.lantabex.pulsar.greencoach.ui.co2convertor.components.CarbonTextManager
import fr.lantabex.pulsar.greencoach.ui.co2convertor.components.ClickableUnderlineText
import fr.lantabex.pulsar.greencoach.ui.co2convertor.components.HorizontalGridViewPager
import fr.lantabex.pulsar.greencoach.ui.co2convertor.components.HorizontalScrollableRowChips
import fr.lantabex.pulsar.greencoach.ui.co2convertor.components.TextRowWithPicto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AppConfiguration
import unnamed.CarbonResult
import unnamed.FootPrint
import unnamed.HubFeature
import unnamed.Spacing
import unnamed.Strings
import unnamed.AnalyticsTagger
import unnamed.findGreenCoachModule

@Composable
@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
fun ConvertorScreen(
    modifier: Modifier = Modifier,
    state: CarbonResult,
    viewModel: ConvertorViewModel,
    tagManager: AnalyticsTagger,
    configuration: AppConfiguration,
    onFinish: () -> Unit
) {
    // remember has no key, so the text is taken from state.textValue only on first composition,
    // and a later state passed in does not reset it.
    val text = remember {
        mutableStateOf(state.textValue)
    }
    val pagerState = rememberPagerState()
    val coroutineScope = rememberCoroutineScope()
    // Pages of at most four FootPrint values each; for example, ten values give pages of 4, 4 and
    // 2.
    val splitList = FootPrint.values().toList().chunked(4)
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Starts hidden and is opened only by manageIndex when chip 0 is tapped without an emission.
    val stateBottomSheet = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val chipState = remember {
        // The map holds at most one entry. Chip 1 (objective 2050) is preselected when there is no
        // personal emission, and chip 0 otherwise.
        mutableStateMapOf(if (state.myCarbon.isEmpty()) Pair(1, true) else Pair(0, true))
    }

    val chipLabels = listOf(
        stringResource(Strings.convertor_chip_my_emission),
        stringResource(Strings.convertor_chip_objective_2050),
        stringResource(Strings.convertor_chip_french_average)
    )
    // Remembered on first composition, so later recompositions keep the first list of labels.
    val labels = remember { chipLabels }

    // While the field is pressed, no chip stays selected and the value is emptied so the user can
    // type their own.
    if (isPressed) {
        chipState.clear()
        text.value = ""
    }

    // Handed to the sheet so that its simulator action reaches the view model.
    val onSimulatorClicked: () -> Unit = { viewModel.onSimulatorClicked() }

    AdemeSimulatorBottomSheet(
        coroutineScope,
        stateBottomSheet,
        configuration.findGreenCoachModule().isFeatureEnabled(HubFeature.ADEME_RESULT_ENABLED),
        content = {
            GreenTopBarContainer(
                topBar = {
                    TopAppBarNeo(
                        title = stringResource(Strings.convertor_title),
                        navigationIcon = { TopAppBarBackNavigation(onClick = { onFinish() }) }
                    )
                }
            ) {
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ClickableUnderlineText(
                        modifier = Modifier
                            .padding(horizontal = Spacing.space16)
                            .padding(vertical = Spacing.space16),
                        viewModel
                    )
                    // The lambda stores the string returned by manageIndex, which may be the
                    // unchanged current text.
                    HorizontalScrollableRowChips(
                        labels,
                        chipState,
                        { index ->
                            text.value = manageIndex(index, state, stateBottomSheet, coroutineScope, chipState, text.value, tagManager)
                        },
                        Modifier.padding(top = Spacing.space8)
                    )
                    // Input is limited to six characters
                    CarbonTextManager(selectedChipIndex(chipState) == 0, text.value, interactionSource) {
                        // A longer edit is dropped whole rather than cut, so the field keeps its
                        // previous value.
                        if (it.length <= 6) {
                            text.value = it
                        }
                    }
                    TextRowWithPicto(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Spacing.space16)
                            .padding(bottom = Spacing.space24),
                        selectedChipIndex(chipState),
                        viewModel
                    )
                    // Gets the same text that the field shows, so the grid follows chip picks and
                    // typed edits.
                    HorizontalGridViewPager(splitList, text.value, pagerState)

                    Spacer(modifier = Modifier.height(Spacing.space24))
                    // Shares pagerState with the grid pager, so the dots follow the current page.
                    AnimatedDotIndicator(pagerState, Modifier.align(Alignment.CenterHorizontally))
                    Spacer(modifier = Modifier.height(Spacing.space32))
                }
            }
        },
        onSimulatorClicked
    )
}

/**
 * Returns the key of the last entry marked true, or 0 when none is true. For example, {0=false,
 * 2=true} gives 2, while an empty map, as after a press on the field, also gives 0, the same as
 * chip 0 being selected.
 */
fun selectedChipIndex(chipState: Map<Int, Boolean>): Int {
    return chipState.map { Pair(it.key, it.value) }.fold(0) { acc, e ->
        if (e.second) e.first else acc
    }
}

/**
 * Applies a chip tap: it updates chipState, sends an analytics tag, and returns the text the field
 * should show next. Only index 0 without an emission leaves chipState and the text untouched.
 */
fun manageIndex(index: Int, state: CarbonResult, stateBottomSheet: ModalBottomSheetState, coroutineScope: CoroutineScope, chipState: SnapshotStateMap<Int, Boolean>, text: String, tagManager: AnalyticsTagger): String {
    return when(index){
        0 -> {
            // Without a computed emission, the first chip opens the simulator sheet instead of being selected
            if (state.myCarbon.isEmpty()) {
                tagManager.tag("coachgreen_application_Pageload_coachgreen_empreintecarbone_popinredirectionsimulateur")
                // show() suspends while the sheet animates, so it must run in the composition's
                // coroutine scope rather than in this plain function.
                coroutineScope.launch {
                    stateBottomSheet.show()
                }
                text
            } else {
                // After clear() the entry is null, so the toggle writes !false = true; a tap
                // always selects the chip, even one already selected.
                chipState.clear()
                chipState[index] = !(chipState[index] ?: false)
                tagManager.tag("coachgreen_application_Pageload_coachgreen_empreintecarbone_monemission")
                state.myCarbon
            }
        }
        // Chip 1 fills the field with the fixed 2050 objective value, "2000".
        1 -> {
            chipState.clear()
            chipState[index] = !(chipState[index] ?: false)
            tagManager.tag("coachgreen_application_Pageload_coachgreen_empreintecarbone_objectif2050")
            "2000"
        }
        // Chip 2 fills the field with the fixed average value, "9000".
        2 -> {
            chipState.clear()
            chipState[index] = !(chipState[index] ?: false)
            tagManager.tag("coachgreen_application_Pageload_coachgreen_empreintecarbone_moyennefrancaise")
            "9000"
        }
        else -> {
            // Any other index selects that chip but keeps the current text.
            chipState.clear()
            chipState[index] = !(chipState[index] ?: false)
            text
        }
    }
}
