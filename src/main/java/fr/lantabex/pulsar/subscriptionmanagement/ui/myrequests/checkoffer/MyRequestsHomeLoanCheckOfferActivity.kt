/*
 * Shows a home-loan offer check screen in Compose and links it to a Koin-provided view model. That
 * view model is built from two required intent extras plus the cache directory. View-model states
 * of type CheckOfferState drive the screen. A download-succeeded effect opens the resulting file
 * as a PDF. Both the close action and the close button finish the activity.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.checkoffer

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import fr.lantabex.pulsar.compose.ui.TopAppBarCloseAction
import fr.lantabex.pulsar.compose.ui.TopAppBarNeo
import fr.lantabex.pulsar.compose.ui.TopBarContainer
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.openFile
import fr.lantabex.pulsar.subscriptionmanagement.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.OnDownloadSucceeded2

class MyRequestsHomeLoanCheckOfferActivity : MviActivity() {

    /**
     * Lazy, so the intent is read only when the view model is first resolved, and a missing extra
     * throws at that point.
     */
    private val folderId: String by lazy { requireStringExtra("EXTRA_HOME_LOAN_FOLDER_ID") }

    private val requestId: String by lazy { requireStringExtra("MY_REQUEST_ID") }

    /**
     * Koin gets folderId, requestId and cacheDir as positional parameters in this order, and
     * resolving it forces both lazy extras.
     */
    private val viewModel: MyRequestsHomeLoanCheckOfferViewModel by viewModel {
        parametersOf(folderId, requestId, cacheDir)
    }

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContent {
            var state by remember { mutableStateOf<CheckOfferState>(CheckOfferState.Empty) }
            TopBarContainer(
                topBar = { TopAppBarNeo(getString(R.string.home_loan_check_offer), navigationIcon = { TopAppBarCloseAction { finish() } }) },
                content = {
                    HomeLoanCheckOfferScreen(
                        state = state,
                        onOfferClicked = viewModel::onOfferClicked,
                        onClickCloseButton = { finish() }
                    )
                }
            )

            // Only CheckOfferState values replace the Compose state, so any other state type
            // leaves the current screen unchanged.
            viewModel.observeStates { newState ->
                if (newState is CheckOfferState) state = newState
            }
            // The when handles only OnDownloadSucceeded2, and any other effect is ignored.
            viewModel.observeEffects { effect ->
                when (effect) {
                    is OnDownloadSucceeded2 -> openFile(effect.file, MIME_TYPE_PDF)
                }
            }
        }
        viewModel.start()
    }

    // Reads a mandatory String extra from the launching intent, failing if it is absent.
    @Suppress("DEPRECATION")
    private fun requireStringExtra(key: String): String {
        val extras = intent?.extras
        // Absent extras give null, which leads to the exception below.
        val value: String? = if (extras == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            // API 33 and later use the typed lookup, while older versions use an untyped get with
            // a safe cast, so a non-String value also becomes null.
            extras.getParcelable(key, String::class.java)
        } else {
            extras.get(key) as? String
        }
        return value ?: throw IllegalStateException("Missing intent parameter for key: $key")
    }

    companion object {

        private const val MIME_TYPE_PDF = "application/pdf"

    }
}
