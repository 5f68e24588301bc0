/*
 * Lets the user type a new email address, has the injected presenter validate each edit, and
 * submits the address. Each text change disables the validate button and passes the text to
 * presenter.showInfoMessage. renderValidation applies the button state, field error and analytics
 * tag from a MediaValidation. Submitting, by button or by the keyboard done action, passes the
 * text to presenter.showErrorMessage, and the outcome returns through showLoading, showMessage or
 * showResult.
 */
package fr.lantabex.pulsar.profilesdk.ui.media.email.main

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.profilesdk.ui.interstitial.generic.GenericInterstitialFragment
import fr.lantabex.pulsar.profilesdk.ui.media.email.incitement.EmailIncitementActivity
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.addFragment
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import unnamed.EmailUpdateBinding
import unnamed.EmailUpdateView
import unnamed.GenericInterstitialParams
import unnamed.EmailUpdateIds
import unnamed.Illustrations
import unnamed.InterstitialActionType
import unnamed.MediaValidation
import unnamed.Message
import unnamed.ProfileMediaResourceIds
import unnamed.EmailStringIds
import unnamed.TextInputView
import unnamed.addClearAction
import unnamed.attachScrollElevation
import unnamed.clearDrawables
import unnamed.clearIconTint
import unnamed.getEmailInfoUser
import unnamed.hideKeyboard
import unnamed.setOnDoneActionListener
import unnamed.startModalActivity

internal class EmailUpdateActivity : MvpActivity<EmailUpdateView, TextInputView>(),
    EmailUpdateView {

    override val presenter: TextInputView by inject()

    override val layoutId: Int = ProfileMediaResourceIds.activityLayout

    // Read from the intent extras, falling back to an empty id
    private val ackId: String by lazy {
        val key = "EXTRA_NOTIFICATION_ACK_ID"
        val defaultValue: String? = ""
        val extras = intent?.extras
        // The typed getParcelable overload exists only from API 33, so older versions use the
        // untyped get with a safe cast.
        val value = if (extras == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            extras.getParcelable(key, String::class.java)
        } else {
            extras.get(key) as? String
        }
        value ?: defaultValue ?: throw IllegalStateException("Missing intent parameter for key: $key")
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) { EmailUpdateBinding.inflate(layoutInflater) }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        fixOrientationPortraitIfPhone(false)

        binding.dock.attachScrollElevation(binding.scrollView)

        with(intent) {
            // When the intent carries a non-empty current address, it is shown above the field and
            // the title switches to the change-email wording.
            getEmailInfoUser()
                ?.takeIf { it.isNotEmpty() }
                ?.run {
                    with(binding.currentEmail) {
                        visibility = View.VISIBLE
                        // this@run is the address string, because a plain this here would be the
                        // currentEmail view.
                        text = getString(EmailStringIds.currentEmailFormat, this@run)
                        binding.title.text = getString(EmailStringIds.emailChangeTitle)
                    }
                }
        }
        binding.emailField.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    s.toString().let {
                        // Disabling on every keystroke means the address can be submitted only
                        // after renderValidation has enabled the button for the latest text.
                        binding.validateButton.isEnabled = false
                        presenter.showInfoMessage(it)
                    }
                }
            })

            setOnDoneActionListener {
                // The done action checks the same enabled state as the button, so it cannot submit
                // text that has not passed validation.
                if (binding.validateButton.isEnabled()) submit()
            }
        }
        binding.emailInput.addClearAction()

        binding.validateButton.setOnClickListener { this.onSubmitClick(it) }
    }

    private fun onSubmitClick(view: android.view.View) {
        submit()
    }

    /**
     * Sends the current field text to the presenter again, as submit does, but without hiding the
     * keyboard or disabling the button.
     */
    override fun showStepUpSuccess() {
        presenter.showErrorMessage(getEmail())
    }

    override fun onResume() {
        super.onResume()
        binding.emailField.requestFocus()
    }

    override fun renderValidation(mediaValidation: MediaValidation) {
        binding.validateButton.isEnabled = mediaValidation.isValid
        // The clear action is added back after the field's drawables are cleared. The error is a
        // string resource id converted with toInt, and a null error removes the message.
        binding.emailField.clearDrawables()
        binding.emailInput.also {
            it.addClearAction()
            it.error = mediaValidation.error?.let { getString(it.toInt()) }
        }
        mediaValidation.tag?.let { tagger.tag(it) }
    }

    private fun submit() {
        hideKeyboard()
        // The button stays disabled during the request, and only a later validation or the
        // showMessage callback enables it again.
        binding.validateButton.isEnabled = false
        presenter.showErrorMessage(getEmail())
    }

    override fun showResult(displayIncitement: Boolean, displaySuccess: Boolean) {
        binding.feedbackView.dismiss {
            // displayIncitement takes precedence, so with both flags true the opt-in prompt opens,
            // this screen closes, and no success interstitial is shown.
            if (displayIncitement) {
                // The new address reaches the prompt under PROFILE_SDK_EMAIL_INFO_USER, both as
                // intent extras and as the bundle given to startModalActivity.
                val bundle: Bundle? = bundleOf("PROFILE_SDK_EMAIL_INFO_USER" to getEmail())
                val incitementIntent = Intent(this, EmailIncitementActivity::class.java)
                if (bundle != null) {
                    incitementIntent.putExtras(bundle)
                }
                startModalActivity(incitementIntent, Intent.FLAG_ACTIVITY_CLEAR_TOP, bundle)
                close()
            } else if (displaySuccess) {
                // Unlike the other branches, this one leaves the activity open and sets RESULT_OK
                // now. The interstitial is built with the CLOSE_PARENT action type.
                setResult(Activity.RESULT_OK)
                // The container must be visible before the success fragment is added into
                // EmailUpdateIds.fragmentContainer.
                binding.container.visibility = View.VISIBLE
                showSuccessInterstitial()
            } else {
                close()
            }
        }
    }

    private fun showSuccessInterstitial() {
        // The notification id given to the interstitial is the value read from
        // EXTRA_NOTIFICATION_ACK_ID.
        addFragment(
            EmailUpdateIds.fragmentContainer, GenericInterstitialFragment.create(
                EmailStringIds.emailSuccessToolbarTitle, false, genericInterstitialParams = GenericInterstitialParams(
                    notificationId = ackId,
                    title = getString(EmailStringIds.emailSuccessTitle),
                    message = getString(EmailStringIds.emailSuccessDescription),
                    illu = Illustrations.emailSuccess,
                    actionType = InterstitialActionType.CLOSE_PARENT
                )
            )
        )
    }

    override fun showLoading() {
        binding.feedbackView.showResourceMessage(EmailStringIds.emailUpdateLoading)
    }

    override fun showMessage(message: Message) {
        binding.feedbackView.showMessageWithCallback(message.resolveToString(this)) {
            // After the error is dismissed, the button is enabled again so the same address can
            // be retried.
            binding.validateButton.isEnabled = true
        }
    }

    override fun clearError() {
        // runOnUiThread means a caller on another thread still changes the icon tint on the main
        // thread.
        runOnUiThread { binding.emailInput.clearIconTint() }
    }

    private fun close() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Reads the live field text, so showResult and showStepUpSuccess use whatever the field holds
     * when they run.
     */
    private fun getEmail() = binding.emailField.text.toString()
}
