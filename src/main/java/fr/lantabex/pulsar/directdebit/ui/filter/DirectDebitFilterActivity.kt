/*
 * Shows the direct debit filter screen under a top bar whose close action finishes the activity. A
 * Compose state starts as IdleState and is replaced by each FilterState the view model emits.
 * Account selection and validation go straight to the view model, and an EmptyIdentity effect
 * closes the screen.
 */
package fr.lantabex.pulsar.directdebit.ui.filter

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
import fr.lantabex.pulsar.directdebit.ui.filter.FilterState.IdleState
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.EmptyIdentity
import unnamed.StringResource

class DirectDebitFilterActivity : MviActivity() {
    override val titleRes = StringResource.filterTitle

    private val viewModel by viewModel<DirectDebitFilterViewModel>()

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContent {
            // Held with remember so the last emitted state survives recomposition; the screen
            // always renders from this value.
            var state: FilterState by remember {
                mutableStateOf(IdleState)
            }
            TopBarContainer(
                topBar = {
                    TopAppBarNeo(
                        title = stringResource(StringResource.filterTitle),
                        actions = { TopAppBarCloseAction { finish() } }
                    )
                },
                content = { _ ->
                    DirectDebitFilterScreen(
                        state = state,
                        onAccountSelected = viewModel::onAccountSelected,
                        onValidateClicked = viewModel::onValidateClicked
                    )
                }
            )

            // Emissions that are not a FilterState are ignored, so the screen keeps its previous
            // state.
            observeStates(viewModel) { newState ->
                if (newState is FilterState) {
                    state = newState
                }
            }

            // Only EmptyIdentity is handled; any other effect does nothing here.
            observeEffects(viewModel) { effect ->
                when (effect) {
                    is EmptyIdentity -> finish()
                }
            }
        }

        // Called once per onCreateComplete, outside the composition block.
        viewModel.start()
    }

    override fun onCloseClicked() = finish()
}
