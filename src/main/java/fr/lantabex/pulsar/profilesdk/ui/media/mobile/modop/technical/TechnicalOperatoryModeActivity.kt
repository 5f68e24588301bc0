/*
 * Shows a phone number supplied by an injected presenter, or opens MobileDefaultActivity when
 * loading fails. onInit inflates the binding, wires the quit button and calls presenter.loadData,
 * which then calls back into showDocument, hideLoader, showError and close. Displaying the number
 * and finishing both wait for binding.loadingView.whenReady, so neither runs before the loading
 * view allows it.
 */
package fr.lantabex.pulsar.profilesdk.ui.media.mobile.modop.technical

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import fr.lantabex.pulsar.profilesdk.ui.media.mobile.modop.MobileDefaultActivity
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import unnamed.TechnicalOperatoryModeView
import unnamed.LoadingState
import unnamed.LoadingView5
import unnamed.Message
import unnamed.TechnicalOperatoryModeBinding
import unnamed.attachScrollElevation
import unnamed.fromHtml
import unnamed.startModalActivity

internal class TechnicalOperatoryModeActivity : MvpActivity<TechnicalOperatoryModeView, LoadingView5>(), TechnicalOperatoryModeView {

    override val presenter: LoadingView5 by inject()

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be read from one thread;
     * here that is the UI thread, starting with setContentView in onInit.
     */
    private val binding: TechnicalOperatoryModeBinding by lazy(LazyThreadSafetyMode.NONE) {
        TechnicalOperatoryModeBinding.inflate(layoutInflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(false, true)
        binding.dock.attachScrollElevation(binding.scrollView)
        // Quitting goes through presenter.hideLoading, which tags the click and then calls close.
        binding.quitButton.setOnClickListener { presenter.hideLoading() }
        presenter.loadData()
    }

    override fun showDocument(phoneNumber: Message) {
        // The number is resolved against this activity and passed through fromHtml before
        // display.
        binding.loadingView.whenReady { binding.phoneNumberText.text = phoneNumber.resolveToString(this).fromHtml() }
    }

    override fun hideLoader() {
        binding.loadingView.setState(LoadingState.Hide)
    }

    override fun showError() {
        val errorIntent = Intent(this, MobileDefaultActivity::class.java)
        // On every error path the presenter calls close right after this, so this activity also
        // finishes once the loading view is ready.
        startModalActivity(errorIntent, Intent.FLAG_ACTIVITY_CLEAR_TOP, null)
    }

    override fun close() {
        binding.loadingView.whenReady {
            // RESULT_OK is set on every path that calls close, including the error paths and the
            // quit button.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
