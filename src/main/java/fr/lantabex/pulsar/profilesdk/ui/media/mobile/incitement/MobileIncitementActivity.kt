/*
 * Shows the SMS opt-in screen and hands the yes and no buttons to the presenter as hideLoading and
 * showError. While the update runs, the step-up view shows a loading message. On success the view
 * is dismissed and the presenter decides between finishing at once or showing a dialog about
 * notification settings. On error the message is shown and the screen finishes once it is
 * acknowledged. Each path that finishes the activity here sets RESULT_OK.
 */
package fr.lantabex.pulsar.profilesdk.ui.media.mobile.incitement

import android.app.Activity
import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import unnamed.ActivityIncitementBinding
import unnamed.AppStoreLauncher
import unnamed.LoadingView4
import unnamed.MajorMinor
import unnamed.Message
import unnamed.PaymentView2
import unnamed.R
import unnamed.ProfileMediaResourceIds
import unnamed.attachScrollElevation
import unnamed.createConfirmDialog

/**
 * Incitement activity about mobile phone to make user allow optin for SMS
 */
internal class MobileIncitementActivity : MvpActivity<PaymentView2, LoadingView4>(), PaymentView2 {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityIncitementBinding.inflate(layoutInflater)
    }
    override val titleResId = ProfileMediaResourceIds.title

    override val presenter: LoadingView4 by inject()

    override fun showLoading() {
        createConfirmDialog(this,
            R.string.newsletters_optin_settings_title,
            R.string.newsletters_optin_settings_message,
            MajorMinor(
                getString(R.string.newsletters_optin_settings_yes),
                {
                    // The yes choice passes this app's own package name to
                    // AppStoreLauncher.openStore; both choices then close the dialog and finish
                    // through showRetry.
                    AppStoreLauncher.openStore(this@MobileIncitementActivity, packageName)
                    showRetry()
                    it.dismiss()
                },
                getString(R.string.newsletters_optin_settings_no),
                {
                    showRetry()
                    it.dismiss()
                }
            )
        ).show()
    }

    override fun showMessage(message: Message) {
        binding.stepUpView.showMessageWithCallback(message.resolveToString(this)) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onInit(savedState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(false)
        binding.dock.attachScrollElevation(binding.scrollView)

        binding.optinYesButton.setOnClickListener { presenter.hideLoading() }
        binding.optinNoButton.setOnClickListener { presenter.showError() }
    }

    override fun showRetry() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showSuccess() {
        binding.stepUpView.dismiss {
            // Waits for the dismissal to complete before asking the presenter, so the notification
            // dialog or the finish comes after the step-up view is gone.
            presenter.showLoading()
        }
    }

    override fun hideLoading() {
        binding.stepUpView.showResourceMessage(R.string.optinLoading)
    }
}
