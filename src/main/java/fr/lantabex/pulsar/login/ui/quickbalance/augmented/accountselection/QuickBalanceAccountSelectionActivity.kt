/*
 * Shows an account selection screen for quick balance, driven by a view model that Koin injects. A
 * remembered Compose state starts as an empty selection with validation off. Each
 * AccountSelectionState the view model emits replaces that state, and the screen is drawn under a
 * top bar. An Idle effect ends the activity.
 */
package fr.lantabex.pulsar.login.ui.quickbalance.augmented.accountselection

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import fr.lantabex.pulsar.compose.ui.TopAppBarCloseAction
import fr.lantabex.pulsar.compose.ui.TopAppBarNeo
import fr.lantabex.pulsar.compose.ui.TopBarContainer
import unnamed.AccountListState as QuickBalanceAccountSelectionViewModelState
import unnamed.AccountListState.AccountSelectionState
import unnamed.Outcome
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuickBalanceAccountSelectionActivity : MviActivity() {

    private val viewModel by viewModel<QuickBalanceAccountSelectionViewModel>()

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContent {
            // remember keeps this value across recompositions. Only AccountSelectionState values
            // are written to it, so other state types leave the last selection on screen.
            var currentState by remember {
                mutableStateOf<QuickBalanceAccountSelectionViewModelState>(
                    AccountSelectionState(
                        accounts = listOf(),
                        isValidationEnabled = false
                    )
                )
            }
            TopBarContainer(
                topBar = {
                    TopAppBarNeo(
                        title = stringResource(id = currentState.topBar.titleRes),
                        actions = {
                            TopAppBarCloseAction {
                                // Closing calls onLoading instead of finish. The activity only
                                // finishes when an Idle effect is observed.
                                viewModel.onLoading()
                            }
                        }
                    )
                }
            ) {
                // A local copy lets the smart cast to AccountSelectionState work, because a
                // delegated var can't be smart-cast.
                val mviState = currentState
                if (mviState is AccountSelectionState) {
                    QuickBalanceAccountSelectionScreen(
                        state = mviState,
                        eventHandler = viewModel
                    )
                }
            }
            viewModel.observeStates { state ->
                if (state is AccountSelectionState) {
                    currentState = state
                }
            }
            viewModel.observeEffects {
                if (it == Outcome.Idle) {
                    finish()
                }
            }
            // Called only after both observers are registered.
            viewModel.start()
        }
    }
}
