/*
 * Shows an email opt-in prompt and passes each button tap to the injected presenter, which answers
 * through the EmailIncitementView callbacks. Accept calls showItems and refuse calls clearItems.
 * The presenter then calls showLoading, followed by either showOptInSaved or showMessage, and both
 * of these end the screen with RESULT_OK once the feedback view is dismissed.
 */
package fr.lantabex.pulsar.profilesdk.ui.media.email.incitement

import android.app.Activity
import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import unnamed.EmailIncitementBinding
import unnamed.EmailIncitementView
import unnamed.ItemListView3
import unnamed.Message
import unnamed.ProfileMediaResourceIds
import unnamed.EmailStringIds
import unnamed.attachScrollElevation

internal class EmailIncitementActivity : MvpActivity<EmailIncitementView, ItemListView3>(), EmailIncitementView {

    override val presenter: ItemListView3 by inject()

    val binding by lazy(LazyThreadSafetyMode.NONE) { EmailIncitementBinding.inflate(layoutInflater) }

    override val layoutId: Int = ProfileMediaResourceIds.activityLayout

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        fixOrientationPortraitIfPhone(false)

        binding.dock.attachScrollElevation(binding.scrollView)

        binding.acceptButton.setOnClickListener { this.onOptInClick(it) }
        binding.refuseButton.setOnClickListener { this.onOptOutClick(it) }
    }

    private fun onOptInClick(view: View) {
        presenter.showItems()
    }

    private fun onOptOutClick(view: View) {
        presenter.clearItems()
    }

    override fun showOptInSaved() {
        // The result is set and the activity finished only inside the dismiss callback, so the
        // feedback view is gone before the screen closes.
        binding.feedbackView.dismiss {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun showMessage(message: Message) {
        // A failure still finishes with RESULT_OK once the user acknowledges the message, and this
        // screen offers no retry.
        binding.feedbackView.showMessageWithCallback(message.resolveToString(this)) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun showLoading() {
        binding.feedbackView.showResourceMessage(EmailStringIds.emailIncitementLoading)
    }
}
