/*
 * Shows the email operatory-mode help screen, whose validate button defers to the injected
 * presenter; when the presenter calls back onConfirm, the activity returns RESULT_OK, finishes,
 * and opens the contact home.
 */
package fr.lantabex.pulsar.profilesdk.ui.media.email.help

import android.app.Activity
import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.EmailOperatoryModeView
import unnamed.EmailOperatoryModeBinding
import unnamed.EmailOperatoryModePresenter
import unnamed.ProfileMediaResourceIds
import unnamed.attachScrollElevation
import unnamed.openContactHome

class EmailOperatoryModeActivity : MvpActivity<EmailOperatoryModeView, EmailOperatoryModePresenter>(), EmailOperatoryModeView {

    override val presenter: EmailOperatoryModePresenter by inject()

    /**
     * Inflated on first access from onInit; mode NONE skips locking, so it must only be read on
     * the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { EmailOperatoryModeBinding.inflate(layoutInflater) }

    override val layoutId: Int = ProfileMediaResourceIds.emailOperatoryMode

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setDisplayHomeAsUpEnabled(false, true)
        binding.dock.attachScrollElevation(binding.scrollView)
        binding.validateButton.setOnClickListener { presenter.onValidateClicked() }
    }

    override fun onConfirm() {
        // The result is set before finish so the caller receives RESULT_OK.
        close()
        openContactHome()
    }

    private fun close() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
