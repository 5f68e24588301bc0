/*
 * Shows a guide screen for signatures and, once its action button is tapped, opens a web view to
 * sign. The button asks the injected presenter to refresh. The presenter then calls onDismissed to
 * start the progress bar, and handleEvent with the resulting Session. handleEvent launches the web
 * view with the session's URL. Whatever that web view returns is forwarded unchanged as this
 * activity's own result, and the guide then closes.
 */
package fr.lantabex.pulsar.requestblue.ui.guide

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.requestblue.ui.webview.RequestsBlueSignaturesWebViewActivity
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.DocumentViewContract
import unnamed.GuideScreenBinding
import unnamed.RequestsBlueStrings
import unnamed.ScreenRefreshable
import unnamed.Session
import unnamed.attachScrollElevation
import unnamed.launchWithLauncher
import kotlin.LazyThreadSafetyMode

class RequestsBlueSignaturesGuideActivity : MvpActivity<DocumentViewContract, ScreenRefreshable>(), DocumentViewContract {

    override val presenter: ScreenRefreshable by inject()

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    private val signatureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onSignatureResult(it) }

    /**
     * Inflated on first access in onInit; NONE skips locking, so the binding must only be touched
     * from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { GuideScreenBinding.inflate(layoutInflater) }

    override val titleResId: Int
        get() = RequestsBlueStrings.signaturesTitle

    /**
     * [ActivityResult] pass-through
     */
    private fun onSignatureResult(result: ActivityResult) {
        // Copies the result code and data unchanged, so a caller that receives RESULT_OK here got
        // it from the web view.
        setResult(result.resultCode, result.data)
        finish()
    }

    /**
     * Click on CTA
     */
    private fun onActionClick(view: View?) {
        // Proceed
        presenter.refresh()
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        // Init ActionBar
        initToolbar(false)

        // Init scroll tracking
        binding.dock.attachScrollElevation(binding.scrollView)

        // Set click listener
        b.C(binding.actionButton) { onActionClick(it) }
    }

    override fun handleEvent(session: Session) {
        // The web view is started from inside the lambda given to finishLoading, not right after
        // that call.
        binding.progressBar.finishLoading(true) {
            // Open Signatures
            val intent = Intent(this, RequestsBlueSignaturesWebViewActivity::class.java).apply {
                // This key is the hand-off to the web view activity; renaming it on one side only
                // breaks it.
                putExtras(bundleOf("SIGNATURES_URL" to session.icgUrl))
            }

            launchWithLauncher(intent, signatureLauncher)
        }
    }

    /**
     * Called by the presenter before subscribing, so the bar animates while signatures load.
     */
    override fun onDismissed() = binding.progressBar.startLoadAnimation()
}
