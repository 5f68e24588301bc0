/*
 * Hosts the life-insurance transfer screen: it asks the view model to load contracts, then redraws
 * the whole Compose tree for each observed state. A partial contract list also raises a
 * single-button warning dialog before drawing. Tapping a contract opens a web view whose URL is
 * built from the navigator's redirection key and the contract id. Close and finish actions end the
 * activity, and the contact action navigates to the contact screen.
 */
package fr.lantabex.pulsar.transfer.ui.lifeInsurance

import android.os.Bundle
import androidx.compose.ui.res.stringResource
import fr.lantabex.pulsar.compose.ui.TopAppBarNeo
import fr.lantabex.pulsar.compose.ui.TopAppBarCloseAction
import fr.lantabex.pulsar.compose.ui.TopBarContainer
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.NavigationKey
import unnamed.ResourceStrings
import unnamed.TransferUrlKey
import unnamed.WebViewType
import unnamed.StringResources
import unnamed.createResourceSingleButtonDialog
import unnamed.InitialState
import unnamed.formatParamFromAll
import unnamed.launchWebViewNoResult
import unnamed.setComposeContent

internal class TransferLifeInsuranceActivity :
    MviActivity() {

    private val viewModel: TransferLifeInsuranceViewModel by viewModel()

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        viewModel.loadLifeInsuranceContracts()
        observeStates(viewModel) { state ->
            // before its first load the view model holds InitialState, which this screen does not draw
            if (state == InitialState) return@observeStates
            // The dialog is shown on every emission of a partial state, so a repeated partial
            // state shows it again on top of the redrawn content.
            if (state is TransferLifeInsuranceState.WithLifeInsuranceContractState && state.isPartial) {
                createResourceSingleButtonDialog(this, StringResources.fromRes(ResourceStrings.lifeInsurancePartialWarning)).show()
            }
            setComposeContent {
                TopBarContainer(
                    topBar = {
                        TopAppBarNeo(stringResource(ResourceStrings.lifeInsuranceTransferTitle)) {
                            TopAppBarCloseAction { finish() }
                        }
                    }
                ) {
                    // The cast requires every non-initial state to be a
                    // TransferLifeInsuranceState; any other ContentState emitted here would throw
                    // ClassCastException.
                    TransferLifeInsuranceScreen(state = state as TransferLifeInsuranceState,
                        onClickLifeInsuranceContract = ::onClickLifeInsuranceContract,
                        onClickFinish = { finish() },
                        onNavigateToContactClick = {
                            navigator.navigateTo(this@TransferLifeInsuranceActivity, NavigationKey.CONTACT_MAIN)
                        })
                }
            }
        }
    }

    private fun onClickLifeInsuranceContract(contractId: String) {
        val navigator = navigator
        val title = getString(ResourceStrings.lifeInsuranceTransferWebViewTitle)

        val urlSeed = navigator.formatParamFromAll(
            TransferUrlKey.TRANSFER_LIFE_INSURANCE_REDIRECTION,
            contractId
        )
        // The parameter is appended with "&", so it only forms a valid URL when the formatted seed
        // already carries a query string.
        val url = "$urlSeed&businessEventType=AS04"
        launchWebViewNoResult(navigator, url, title, WebViewType.BAPI_WEB_VIEW)
    }

    companion object
}
