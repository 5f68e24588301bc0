/*
 * Shows the quick balance settings screen in Compose and connects it to
 * QuickBalanceSettingsViewModel. States from the view model replace a remembered local state,
 * which drives both the top bar title and the screen body. Effects drive navigation: Busy opens
 * the injected action dialog, and Done opens account selection for a result. When account
 * selection returns, the view model is told first, and then its result code becomes this
 * activity's result.
 */
package fr.lantabex.pulsar.login.ui.quickbalance.augmented.settings

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import fr.lantabex.pulsar.compose.ui.TopAppBarBackNavigation
import fr.lantabex.pulsar.compose.ui.TopAppBarNeo
import fr.lantabex.pulsar.compose.ui.TopBarContainer
import fr.lantabex.pulsar.login.ui.quickbalance.ActionDialog
import fr.lantabex.pulsar.login.ui.quickbalance.augmented.accountselection.QuickBalanceAccountSelectionActivity
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AccountListState
import unnamed.Outcome
import unnamed.startModalActivityForResult

class QuickBalanceSettingsActivity : MviActivity() {

    private val viewModel: QuickBalanceSettingsViewModel by viewModel()
    private val actionDialog: ActionDialog by inject()

    /**
     * Registered in a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.returnFromAccountSelection()
        setResult(result.resultCode)
    }

    private fun registerBackHandler() {
        // Only shows the dialog; onActivationConfirmed is reached through the callback passed
        // here.
        actionDialog.show(this) {
            viewModel.onActivationConfirmed()
        }
    }

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContent {
            // Seeded with an empty account list and the view model's current flags, so the screen
            // can draw before the first state arrives; remember keeps this state across
            // recompositions.
            var currentState by remember { mutableStateOf<AccountListState>(AccountListState.SettingsState(
                emptyList(),
                viewModel.isActivated(),
                viewModel.isDisplayed()
            )) }

            TopBarContainer(
                topBar = {
                    TopAppBarNeo(
                        stringResource(currentState.topBar.titleRes),
                        { TopAppBarBackNavigation { navigateBack() } }
                    )
                }
            ) {
                (currentState as? AccountListState.SettingsState)?.let {
                    QuickBalanceSettingsScreen(it, viewModel)
                }
            }

            this@QuickBalanceSettingsActivity.observeStates(viewModel) { state ->
                (state as? AccountListState.SettingsState)?.let { currentState = it }
            }
            this@QuickBalanceSettingsActivity.observeEffects(viewModel) { effect ->
                when (effect) {
                    is Outcome.Busy -> registerBackHandler()
                    is Outcome.Done -> startModalActivityForResult(
                        Intent(this, QuickBalanceAccountSelectionActivity::class.java),
                        resultLauncher,
                        Intent.FLAG_ACTIVITY_CLEAR_TOP,
                        null
                    )
                }
            }
            viewModel.start()
        }
    }
}
