/*
 * Shows a loading screen while it reads a request id from the intent extras, builds the view model
 * with that id and restarts the view model's check on every resume. It then reacts to one-time
 * effects from the view model. Each effect either opens a web view, opens a signature folder or
 * shows a toast, and the activity finishes itself after any of them.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.redirection

import android.os.Build
import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.MultiSignatureRequest
import unnamed.ActivityNotificationRedirectionBinding
import unnamed.NoopPlaceholder
import unnamed.OpenUrl
import unnamed.R
import unnamed.WebViewType
import unnamed.launchWebViewNoResult
import unnamed.openSignatureFolder
import unnamed.showToastResource

internal class MyRequestsRedirectionActivity : MviActivity() {

    private val myRequestId: String by lazy {
        val key = "MY_REQUEST_ID"
        val extras = intent?.extras
        // From API 33 on, extras are read through the typed getter
        val value = when {
            extras == null -> null
            Build.VERSION.SDK_INT >= 33 -> extras.getParcelable(key, String::class.java)
            else -> extras.get(key) as? String
        }
        // Throws if the extras are missing or the value is not a String, so the screen never runs
        // without a request id.
        value ?: throw IllegalStateException("Missing intent parameter for key: $key")
    }

    /**
     * No locking is used, because the binding is only read from onViewReady.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityNotificationRedirectionBinding.inflate(layoutInflater)
    }
    /**
     * The request id is passed into the view model, so touching viewModel in onViewReady forces
     * the extra to be read there.
     */
    private val viewModel: MyRequestsRedirectionViewModel by viewModel {
        parametersOf(myRequestId)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        // Touches outside the window do not close the activity, so it stays on screen until an
        // effect arrives.
        setFinishOnTouchOutside(false)
        binding.loader.showMessage(getString(R.string.loading_generic_message))

        // Each branch ends with finish(), so the activity is meant to handle only the first effect
        // it receives.
        observeEffects(viewModel) { event ->
            when (event) {
                is OpenUrl -> {
                    launchWebViewNoResult(
                        navigator,
                        event.url,
                        type = WebViewType.BAPI_WEB_VIEW
                    )
                    finish()
                }
                is MultiSignatureRequest -> {
                    openSignatureFolder(event.myRequestId)
                    finish()
                }
                is NoopPlaceholder -> {
                    showToastResource(R.string.subscriptionmanagement_myrequest_signature_not_available)
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first one, so returning to the activity before
        // it finishes sends the check again.
        viewModel.start()
    }
}
