/*
 * Shows a confirm-receipt flow: a top bar over a modal bottom sheet, with the overview page as the
 * content behind the sheet. ConfirmReceiptOverviewScreen creates one coroutine scope and one sheet
 * state and passes both into the sheet body, so the back arrow and the sheet's secondary button
 * hide the same sheet. The overview page only forwards its dock button to onContinueClicked. The
 * sheet's primary button forwards to onConfirmClicked.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.confirmreceiptoverview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import fr.lantabex.pulsar.compose.ui.BottomSheetNeo
import fr.lantabex.pulsar.compose.ui.BulletPoints
import fr.lantabex.pulsar.compose.ui.ButtonPrimary
import fr.lantabex.pulsar.compose.ui.ButtonDock
import fr.lantabex.pulsar.compose.ui.ButtonSecondary
import fr.lantabex.pulsar.compose.ui.TopBarContainer
import fr.lantabex.pulsar.compose.ui.TopAppBarBackNavigation
import fr.lantabex.pulsar.compose.ui.TopAppBarNeo
import fr.lantabex.pulsar.subscriptionmanagement.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.BulletPointsUiData
import unnamed.Dimens
import unnamed.AppTheme
import unnamed.titleLg
import unnamed.titleXl

@ExperimentalMaterialApi
@ExperimentalMaterial3Api
@Composable
internal fun ConfirmReceiptOverviewScreen(onConfirmClicked: () -> Unit, onContinueClicked: () -> Unit) {
    // hide() is a suspend call, so the click lambdas must launch it in a scope. The scope is
    // remembered and tied to this composition, so it survives recomposition.
    val coroutineScope = rememberCoroutineScope()
    // Starts Hidden. This single state object is shared by BottomSheetNeo and BottomSheetScreen,
    // so both read and change the same visibility.
    val stateBottomSheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    TopBarContainer(
        topBar = {
            TopAppBarNeo(stringResource(id = R.string.subscription_myrequests_ConfirmReceiptMyRequest_headline)) {
                TopAppBarBackNavigation {
                    // The back arrow only hides the sheet here. It calls neither callback.
                    coroutineScope.launch {
                        stateBottomSheet.hide()
                    }
                }
            }
        }
    ) {
        // Takes the shared state, then the sheet body, then the trailing lambda with the page
        // shown beneath the sheet.
        BottomSheetNeo(
            stateBottomSheet,
            {
                // Passes the parent's scope and state so the sheet can hide itself without owning
                // separate state.
                BottomSheetScreen(coroutineScope, stateBottomSheet, onConfirmClicked)
            }
        ) {
            OverviewScreen(onContinueClicked)
        }
    }
}

/**
 * Sheet body: a centered title and prompt, then two full-width buttons. The primary button defers
 * to the caller. The secondary button dismisses the sheet through the shared state.
 */
@ExperimentalMaterialApi
@ExperimentalMaterial3Api
@Composable
internal fun BottomSheetScreen(
    coroutineScope: CoroutineScope,
    modalBottomSheetState: ModalBottomSheetState,
    onConfirmClicked: () -> Unit
) {
    Column {
        Text(
            text = stringResource(id = R.string.subscription_myrequests_ConfirmReceiptMyRequest_bottomSheetTitle),
            modifier = Modifier.padding(dimensionResource(Dimens.padding)).fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.titleLg
        )
        Text(
            text = stringResource(id = R.string.subscription_myrequests_ConfirmReceiptMyRequest_confirmTitle),
            modifier = Modifier.padding(dimensionResource(Dimens.padding)).fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        ButtonPrimary(
            stringResource(id = R.string.subscription_myrequests_ConfirmReceiptMyRequest_confirmSendActionButton),
            Modifier.fillMaxWidth().padding(horizontal = dimensionResource(Dimens.padding))
        ) {
            // The sheet stays as it is here. Hiding it or navigating away is left to the caller's
            // onConfirmClicked.
            onConfirmClicked()
        }
        ButtonSecondary(
            stringResource(id = R.string.subscription_myrequests_ConfirmReceiptMyRequest_AlreadyConfirmActionButton),
            Modifier.fillMaxWidth().padding(horizontal = dimensionResource(Dimens.padding))
        ) {
            // Runs in the parent's scope because hide suspends while the sheet animates out.
            coroutineScope.launch {
                modalBottomSheetState.hide()
            }
        }
    }
}

@Composable
internal fun OverviewScreen(onContinueClicked: () -> Unit) {
    // The outer column stacks the scrolling content above the fixed button dock.
    Column(modifier = Modifier.fillMaxWidth()) {
        // Scrollable content takes the remaining height above the button dock
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // contentDescription is null, so accessibility services treat the image as decorative
            // and skip it.
            Image(
                painter = painterResource(id = R.drawable.pulsar_signature),
                contentDescription = null,
                modifier = Modifier.padding(dimensionResource(Dimens.padding)).align(Alignment.CenterHorizontally),
                contentScale = ContentScale.Fit
            )
            Text(
                text = stringResource(id = R.string.subscription_myrequests_ConfirmReceiptMyRequest_titleConfirmation),
                modifier = Modifier.padding(dimensionResource(Dimens.padding)),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.titleXl
            )
            // Three fixed items, built from string resources in this order on every composition.
            BulletPoints(
                Modifier.padding(dimensionResource(Dimens.padding)),
                listOf(
                    BulletPointsUiData(stringResource(id = R.string.subscription_myrequests_ConfirmReceiptMyRequest_tocConditionStep1)),
                    BulletPointsUiData(stringResource(id = R.string.subscription_myrequests_ConfirmReceiptMyRequest_tocConditionStep2)),
                    BulletPointsUiData(stringResource(id = R.string.subscription_myrequests_ConfirmReceiptMyRequest_tocConditionStep3))
                )
            )
        }
        // Because the scrolling column above uses weight(1f), the dock keeps its place at the
        // bottom even when the bullet list is long.
        ButtonDock {
            ButtonPrimary(
                stringResource(id = R.string.subscription_myrequests_ConfirmReceiptMyRequest_actionButton),
                Modifier.fillMaxWidth().padding(dimensionResource(Dimens.padding))
            ) {
                // Only forwards the click. This page never touches the sheet state.
                onContinueClicked()
            }
        }
    }
}
