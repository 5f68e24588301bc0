/*
 * Renders the quick-balance account picker: a centred title, then either the account list or a
 * full-screen loader depending on the state's loader state, a snackbar host, and a dock with
 * validate and cancel buttons. Tapping an account passes its data to onResult. The validate button
 * calls onDismiss, while the cancel button and the system back press both call onLoading. The
 * composables keep no selection of their own: each row's highlight comes from that account's
 * isSelected flag, and the validate button's enabled flag also comes from the incoming state.
 */
package fr.lantabex.pulsar.login.ui.quickbalance.augmented.accountselection

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import fr.lantabex.pulsar.compose.ui.ButtonPrimary
import fr.lantabex.pulsar.compose.ui.ContentLoader
import fr.lantabex.pulsar.compose.ui.ButtonSecondary
import fr.lantabex.pulsar.compose.ui.ButtonDock
import fr.lantabex.pulsar.login.ui.quickbalance.augmented.AccountWidget
import unnamed.AccountListState
import unnamed.AppTheme
import unnamed.LoaderState
import unnamed.LoginStrings
import unnamed.ScreenCallbacks2
import unnamed.Spacing
import unnamed.getTitleSm

/**
 * Display the list of selectable accounts.
 *
 */
@SuppressWarnings("LongMethod")
@Composable
private fun QuickBalanceAccountSelectionList(
    modifier: Modifier,
    state: AccountListState.AccountSelectionState,
    eventHandler: ScreenCallbacks2
) {
    LazyColumn(modifier = modifier) {
        // Rows are keyed by accountId so Compose keeps each row's identity when the list changes;
        // LazyColumn requires these keys to be unique, so two accounts sharing an id would fail at
        // runtime.
        itemsIndexed(state.accounts, key = { _, accountData -> accountData.accountId }) { index, accountData ->
            AccountWidget(
                data = accountData,
                isClickable = true,
                onClick = { eventHandler.onResult(accountData) },
                isSelected = accountData.isSelected
            )
            // Extra space below the last account
            if (index == state.accounts.lastIndex) {
                // The spacer is emitted inside the last item only (with three accounts, the item
                // at index 2), so it scrolls with the list instead of staying fixed below it.
                Spacer(modifier = Modifier.height(Spacing.space16))
            }
        }
    }
}

/**
 * Display a loader on the whole screen.
 *
 */
@SuppressWarnings("LongMethod")
@Composable
private fun QuickBalanceAccountSelectionLoader() {
    ContentLoader(title = stringResource(id = LoginStrings.loadingLabel)) {
        showRes(LoginStrings.loadingLabel)
    }
}

/**
 * Main composable screen.
 *
 * @param state current screen state
 * @param eventHandler event handler
 */
@SuppressWarnings("LongMethod")
@Composable
fun QuickBalanceAccountSelectionScreen(
    state: AccountListState.AccountSelectionState,
    eventHandler: ScreenCallbacks2
) {
    // remember keeps one host across recompositions, so a snackbar that is already showing is not
    // lost when the state changes.
    val snackbarHostState = remember { SnackbarHostState() }

    Column {
        Text(
            text = stringResource(id = LoginStrings.accountSelectionTitle),
            style = AppTheme.typography.getTitleSm(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.space16, Spacing.space24, Spacing.space16, Spacing.space16),
            textAlign = TextAlign.Center
        )
        when (state.loaderState) {
            // IDLE and HIDE both show the list, which takes the remaining height through weight so
            // the button dock stays at the bottom; any loader state other than these three leaves
            // this slot empty.
            LoaderState.IDLE,
            LoaderState.HIDE -> QuickBalanceAccountSelectionList(
                modifier = Modifier.weight(1f),
                state = state,
                eventHandler = eventHandler
            )
            LoaderState.LOADING -> QuickBalanceAccountSelectionLoader()
            else -> { }
        }
        SnackbarHost(hostState = snackbarHostState)
        ButtonDock {
            ButtonPrimary(
                text = stringResource(id = LoginStrings.validateLabel),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.space16, Spacing.space16, Spacing.space16),
                enabled = state.isValidationEnabled,
                onClick = eventHandler::onDismiss
            )
            ButtonSecondary(
                text = stringResource(id = LoginStrings.cancelLabel),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.space16),
                enabled = true,
                onClick = eventHandler::onLoading
            )
        }
    }
    // A back press goes to the same callback as the cancel button.
    BackHandler(enabled = true, onBack = eventHandler::onLoading)

    if (state.showError) {
        val errorText = stringResource(id = LoginStrings.accountSelectionError)
        // Because the key is the remembered host, which does not change, the effect runs once for
        // each stretch in which showError is true and restarts only after showError turns false
        // and then true again. The message is resolved outside the effect because stringResource
        // can only be called during composition.
        LaunchedEffect(snackbarHostState) {
            snackbarHostState.showSnackbar(message = errorText)
        }
    }
}
