/*
 * Hosts the document activation interstitial screen as the view side of an MVP pair, passing
 * button taps and activity results to the injected presenter and carrying out the presenter's
 * callbacks. When the presenter's start runs, it calls onRetry to show a loading message, then
 * either onConfirm to reveal the content or onClose to leave. A primary tap can reach
 * launchNextStep in two ways: straight through onBack, or through a dialog whose action leads to
 * setLoading(true), the settings launcher and, on RESULT_OK, the same next step.
 */
package fr.lantabex.pulsar.documentsblue.ui.interstitial

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.documentsblue.R
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.getCustomAnimationOptions
import org.koin.android.ext.android.inject
import unnamed.ActivityLaunchers
import unnamed.ActivationResult
import unnamed.DocsEnrolmentContract
import unnamed.DocumentInterstitialBinding
import unnamed.MajorMinor
import unnamed.NavigationKey
import unnamed.PassThroughIntentContract
import unnamed.ProcessView
import unnamed.TransactionListView
import unnamed.attachScrollElevation
import unnamed.createConfirmDialog

internal class DocumentInterstitialActivity :
    MvpActivity<ProcessView, TransactionListView>(), ProcessView {

    override val presenter: TransactionListView by inject()

    private val binding: DocumentInterstitialBinding by lazy(LazyThreadSafetyMode.NONE) {
        DocumentInterstitialBinding.inflate(layoutInflater)
    }

    /**
     * This launcher is registered when the activity is constructed, which
     * registerForActivityResult requires before the activity starts. Its ActivationResult goes to
     * the presenter, which closes the screen only on SUCCESS.
     */
    private val finishLauncher =
        registerForActivityResult(DocsEnrolmentContract(navigator.navigator())) { handleFinishResult(it) }

    private val settingsLauncher = registerForActivityResult(PassThroughIntentContract()) {
        onSettingsResult(it)
    }

    private fun handleFinishResult(result: ActivationResult) = presenter.onFinishResult(result)

    private fun onPrimaryClick(view : View) {
        presenter.onPrimaryClick()
    }
    private fun onSecondaryClick(view : View) {
        presenter.onSecondaryClick()
    }

    /**
     * Any result other than RESULT_OK leaves the user on this screen, and nothing further is
     * launched.
     */
    private fun onSettingsResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            launchNextStep()
        }
    }


    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        navBarVisible(true)


        binding.dock.attachScrollElevation(binding.scrollView)

        b.C(binding.primaryButton) { onPrimaryClick(it) }
        b.C(binding.secondaryButton) { onSecondaryClick(it) }
    }

    override fun onConfirm() {
        // The content stays hidden until the loader's hide callback runs, so it appears only after
        // the presenter confirms eligibility.
        binding.loader.hide {
            binding.interstitialContent.visibility = View.VISIBLE
        }
    }

    private fun launchNextStep() {
        finishLauncher.launch(Unit, getCustomAnimationOptions())
    }

    // Asks the user to fill in an e-mail address before activating the digital documents
    override fun showLoader() {
        // The action button hands control to presenter.onSettingsClick. The cancel button only
        // dismisses the dialog and leaves the screen as it was.
        createConfirmDialog(
            this,
            R.string.dialog_major_title,
            R.string.dialog_major_subtitle,
            MajorMinor(
                getString(R.string.button_major_dialog),
                {
                    presenter.onSettingsClick()
                    it.dismiss()
                }, getString(R.string.dialog_generic_button_cancel), {
                    it.dismiss()
                }),
            false
        ).show()
    }

    override fun onClose() {
        // Navigates to the DOCS_DIGITAL destination first, then finishes this interstitial.
        navigator.navigateTo(this, NavigationKey.DOCS_DIGITAL)
        finish()
    }

    override fun onBack() {
        // The presenter calls this when the user already has an e-mail, which skips the dialog and
        // the settings step.
        launchNextStep()
    }

    override fun setLoading(loading: Boolean) {
        // With true, the settings launcher is used, so its result comes back through
        // onSettingsResult. With false, an activity is started through ActivityLaunchers.launch
        // and no result is awaited.
        when (loading) {
            true -> ActivityLaunchers.launchForResult(this, settingsLauncher)
            false -> ActivityLaunchers.launch(this)
        }
    }

    override fun onRetry() {
        // This is the first view call in the presenter's start and stays shown while eligibility
        // is being fetched.
        binding.loader.showRes(R.string.loading_message)
    }
}
