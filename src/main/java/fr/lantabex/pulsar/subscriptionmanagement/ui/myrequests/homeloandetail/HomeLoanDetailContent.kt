package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.homeloandetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import fr.lantabex.pulsar.compose.ui.ButtonPrimary
import fr.lantabex.pulsar.compose.ui.ButtonSecondaryBorderless
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.DisplayModel
import unnamed.R
import unnamed.RaveRequestType
import unnamed.Spacing
import unnamed.TimelineStatus
import unnamed.TimelineStep

/**
 * The home loan folder detail: its summary, then the timeline steps (the current one with its
 * sticker and actions, each with its "show more" link) and the button that hides or shows the
 * completed steps. Nothing shows while the state is Empty.
 */
@Composable
fun HomeLoanDetailContent(
    state: HomeLoanDetailState,
    onDisplayCompletedStatesClicked: () -> Unit,
    onShowMoreClicked: (title: Int, message: Int, tagKey: String) -> Unit,
    onUserActionClicked: (RaveRequestType, String) -> Unit,
) {
    if (state !is HomeLoanDetailState.DisplayHomeLoanDetail) return
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = Spacing.space16)
    ) {
        state.information?.let { HomeLoanSummary(it) }
        val button = state.completedStatesButton
        if (button.isProgressVisible) {
            ButtonSecondaryBorderless(text = button.text.resolveToString(context), onClick = onDisplayCompletedStatesClicked)
        }
        state.timelines.forEach { step ->
            TimelineStepItem(step, state.information?.secondaryLabel.orEmpty(), onShowMoreClicked, onUserActionClicked)
        }
    }
}

@Composable
private fun HomeLoanSummary(model: DisplayModel) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth().padding(top = Spacing.space16)) {
        listOfNotNull(
            model.date, model.status, model.title, model.subtitle, model.address, model.residenceType,
            model.amountText, model.folderNumber?.resolveToString(context), model.secondaryLabel
        ).filter { it.isNotEmpty() }.forEach { Text(text = it) }
    }
}

@Composable
private fun TimelineStepItem(
    step: TimelineStep,
    salesModeType: String,
    onShowMoreClicked: (Int, Int, String) -> Unit,
    onUserActionClicked: (RaveRequestType, String) -> Unit,
) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth().padding(top = Spacing.space16)) {
        Text(text = stringResource(step.step.title))
        if (step.status == TimelineStatus.ON_GOING) {
            Text(text = stringResource(step.step.message))
            step.sticker?.let { Text(text = it.resolveToString(context)) }
            step.actions?.forEach { action ->
                ButtonPrimary(text = stringResource(action.userActionType.loanLabel)) {
                    onUserActionClicked(action.userActionType, salesModeType)
                }
            }
            if (step.step.shouldShowMoreDetail) {
                ButtonSecondaryBorderless(text = stringResource(R.string.home_loan_detail_show_more)) {
                    onShowMoreClicked(step.step.title, step.step.showMoreMessage, step.step.tagKey)
                }
            }
        }
    }
}
