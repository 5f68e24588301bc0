/*
 * Shows the detail of one direct debit, whose id comes from an intent extra and is passed as a
 * Koin parameter to the view model. States from the view model drive a Compose screen, and a
 * mandate-click effect is tagged and then opens the company mandate detail through an
 * activity-result launcher. The activity's result stays RESULT_CANCELED unless that mandate screen
 * returns RESULT_OK; the result then becomes OK and the detail is loaded again.
 */
package fr.lantabex.pulsar.directdebit.ui.detail

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import fr.lantabex.pulsar.compose.ui.TopAppBarBackNavigation
import fr.lantabex.pulsar.compose.ui.TopAppBarNeo
import fr.lantabex.pulsar.compose.ui.TopBarContainer
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.launchCompanyMandateDetail
import unnamed.GoToMandateDetailAction
import unnamed.StringResource

class DirectDebitDetailActivity : MviActivity() {

    // Mandatory extra of the launching intent; fails when it is absent
    private val directDebitId: String by lazy {
        val key = "EXTRA_DIRECT_DEBIT_ID"
        intent?.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable(key, String::class.java)
            } else {
                extras.get(key) as? String
            }
        } ?: error("Missing intent parameter for key: $key")
    }
    /**
     * Lazy, so the extra is only read, and can only fail, when the view model is first needed.
     */
    private val viewModel: DirectDebitDetailViewModel by viewModel { parametersOf(directDebitId) }
    /**
     * Registered while the activity is constructed, since result launchers must be registered
     * before the activity starts.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                viewModel.start()
            }
        }

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        // Going back without a successful mandate round trip reports cancellation to the caller.
        setResult(RESULT_CANCELED)
        setContent {
            // Starts as Idle until the view model emits its first DisplayDetail.
            var directDebitDetailState by remember {
                mutableStateOf<DirectDebitDetailState>(DirectDebitDetailState.Idle)
            }
            TopBarContainer(
                topBar = {
                    TopAppBarNeo(
                        title = stringResource(StringResource.my_direct_debit_detail),
                        navigationIcon = { TopAppBarBackNavigation { finish() } }
                    )
                }
            ) {
                DirectDebitDetailScreen(
                    state = directDebitDetailState,
                    onRetryClicked = viewModel::start,
                    onMandateValidationClicked = { it?.let(viewModel::onGoToMandateDetail) }
                )
            }
            viewModel.observeStates { state ->
                if (state is DirectDebitDetailState) {
                    directDebitDetailState = state
                }
            }
            viewModel.observeEffects { action ->
                if (action is GoToMandateDetailAction) {
                    // The tag carries the operation status label, resolved to text with this
                    // activity as context.
                    tagger.tag(
                        tagKey = "moyensdepaiement_application_Clickevent_moyensdepaiement_prelevements_detailoperation",
                        "statutOperation" to action.statusLabel.resolveToString(this)
                    )
                    launchCompanyMandateDetail(
                        companyMandateId = action.mandateId,
                        launcher = resultLauncher
                    )
                }
            }
        }
        // Starts the first load; retry clicks and an OK result from the mandate screen call start
        // again.
        viewModel.start()
    }
}
