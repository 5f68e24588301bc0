/*
 * Shows the screen for a forgotten code and lets the user either reset or cancel. Button clicks go
 * to the presenter, which calls back through the ForgotPinView methods to show or hide the loader,
 * show an error, toggle the description and start enrolment. The presenter is created lazily from
 * the Koin container with the process context read from the intent. The keyring id also comes from
 * the intent.
 */
package fr.lantabex.pulsar.securpass.ui.forgot

import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.sdk.domain.model.securpass.EnrolmentOriginType
import fr.lantabex.pulsar.sdk.domain.model.securpass.ProcessContextType
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import unnamed.ForgotPinBinding
import unnamed.ForgotPinView
import unnamed.NotificationActionView
import unnamed.ResourceIds
import unnamed.StringIds
import unnamed.finishWithResult
import unnamed.fromHtml
import unnamed.startEnrolment
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

/**
 * Screen for a forgotten SecurPass code: clears the session of the keyring and restarts the enrolment
 */
internal class ForgotPinActivity : MvpActivity<ForgotPinView, NotificationActionView>(), ForgotPinView {

    // Resolved from the dependency container, with the process context as parameter
    override val presenter: NotificationActionView by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The process context is read from intent extras when the presenter is first resolved.
        // Without extras it falls back to UNKNOWN. If extras exist but lack the key, getInt
        // returns 0 and the first constant is used.
        getKoin().get(NotificationActionView::class, null) { parametersOf(processContextType) }
    }

    //region Widgets ---------------------------------------------------------------------------------------------------

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Inflated on first access, which setContentView in onInit triggers.
        ForgotPinBinding.inflate(layoutInflater)
    }

    //endregion

    override val titleResId = ResourceIds.FORGOT_PIN_TITLE

    //region Lifecycle -------------------------------------------------------------------------------------------------

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        configureToolbar(homeAsUp = false, showClose = false)
        binding.forgotButton.setOnClickListener(::onForgotClick)
        binding.cancelButton.setOnClickListener(::onCancelClick)
        // The string resource holds HTML markup, so it is converted before display.
        binding.description.text = getString(StringIds.FORGOT_PIN_INFORMATION).fromHtml()
    }

    /**
     * Back is disabled, so the user can leave only through the forgot or cancel button.
     */
    override val isBackEnabled: Boolean
        get() = false

    //endregion

    //region Codepin actions -------------------------------------------------------------------------------------------


    private val processContextType: ProcessContextType
        get() = ProcessContextType.values()[intent?.extras?.getInt("PROCESS_CONTEXT")
            ?: ProcessContextType.UNKNOWN.ordinal]

    /**
     * Yields an empty string when the extra is absent, and that value is passed as is to the
     * presenter.
     */
    private val keyringId
        get() = intent.getStringExtra("SECURPASS_KEYRING_ID") ?: ""

    override fun showLoader() {
        binding.toaster.showResourceMessage()
    }

    override fun hideLoader() {
        binding.toaster.dismiss()
    }

    override fun startEnrolmentAndFinish(processContextType: ProcessContextType) {
        startEnrolment(this, EnrolmentOriginType.CODE_FORGOTTEN, processContextType)
        // Finishing after enrolment starts keeps this screen out of the back stack.
        finish()
    }

    override fun showError() {
        binding.toaster.showResourceMessage(StringIds.GENERIC_ERROR)
    }

    override fun setDescriptionVisible(visible: Boolean) {
        binding.description.visibility = if (visible) View.VISIBLE else View.GONE
    }

    //endregion

    //region Behaviours ------------------------------------------------------------------------------------------------

    private fun onForgotClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // The presenter picks the path from the process context and later calls
        // startEnrolmentAndFinish.
        presenter.showActionLabel(keyringId)
    }

    private fun onCancelClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Leaves without touching the keyring session.
        finishWithResult()
    }

    //endregion

}
