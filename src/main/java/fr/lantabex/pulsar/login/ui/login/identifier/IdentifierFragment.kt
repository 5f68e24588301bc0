/*
 * Shows the login identifier entry field and forwards every edit to the presenter's showIbanValue.
 * The field is prefilled from the USER_ID argument when newInstance received one. onResume
 * prefills the field, then calls initUi, which wires the text watcher, the done action and the
 * validate button. Both the done action and the button lead to onValidationPerformed and
 * presenter.setIbanValid. The presenter calls back through the IdentifierView methods, and
 * onIdentifierValidated hands control to the host activity, which onAttach requires to be an
 * ItemEventListener.
 */
package fr.lantabex.pulsar.login.ui.login.identifier

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.SingleLineTransformationMethod
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import org.koin.android.ext.android.inject
import unnamed.IbanInputView
import unnamed.IdentifierView
import unnamed.IntentFactory
import unnamed.ItemEventListener
import unnamed.LoginBool
import unnamed.LoginLayout
import unnamed.addClearAction
import unnamed.hideKeyboard
import unnamed.setOnDoneActionListener
import unnamed.setOnSafeClickListener
import unnamed.showKeyboard
import unnamed.startModalActivity
import unnamed.viewBinding

/**
 * Identifier page of the login flow.
 */
class IdentifierFragment : MvpFragment<IdentifierView, IbanInputView>(LoginLayout.identifierFragment),
    IdentifierView {

    private val binding by viewBinding(IdentifierBindingFunction())

    override val presenter: IbanInputView by inject()

    private val navigator: IntentFactory by inject()

    private var identifierWatcher: TextWatcher? = null

    @SuppressLint("SetTextI18n")
    private fun initUi() {
        // initUi runs on every onResume, so the previous watcher is removed first; otherwise each
        // resume would add one more and every keystroke would reach showIbanValue several times.
        identifierWatcher?.let { binding.identifierInput.removeTextChangedListener(it) }
        identifierWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.showIbanValue(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }.also { binding.identifierInput.addTextChangedListener(it) }

        binding.identifierInput.setOnDoneActionListener { onValidationPerformed() }

        binding.identifierInput.apply {
            isFocusable = true
            // When the numericIdentifier resource is true, a numeric password keyboard is used;
            // setting transformationMethod afterwards replaces the password masking that this
            // inputType applies, so the digits stay visible on a single line.
            if (shouldUseSingleLine()) {
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                transformationMethod = SingleLineTransformationMethod()
            }
            requestFocus()
        }

        binding.validateButton.setOnClickListener {
            onValidationPerformed()
        }

        activity?.showKeyboard()
        // Gives accessibility services a focus event on the title after the input has taken focus.
        binding.titleText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    private fun onValidationPerformed() {
        // A missing text is still submitted; only an empty one is ignored
        if (binding.identifierInput.text?.isEmpty() != true) {
            activity?.hideKeyboard()
            // The checkbox state travels in the same call as the text, so the presenter receives
            // both at validation time.
            presenter.setIbanValid(binding.identifierInput.text.toString(), binding.rememberCheckBox.isChecked)
        }
    }

    override fun setInputEnabled(enabled: Boolean) {
        binding.validateButton.isEnabled = enabled
        // The predicate captures enabled as it was at this call, so the clear action only follows
        // a new value when this method is called again.
        binding.identifierInputLayout.addClearAction(
            predicate = { enabled },
            action = ClearTextAction
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing here at attach time is what lets onIdentifierValidated cast activity to
        // ItemEventListener without a check.
        if (context !is ItemEventListener) {
            error("Parent activity shall implement LoginCallback")
        }
    }

    override fun onResume() {
        super.onResume()
        val userId = arguments?.getString("USER_ID")
        if (userId != null) {
            binding.identifierInput.apply {
                setText(userId)
                // Selects the whole prefilled text, e.g. 0 to 8 for an 8-character id, so typing
                // replaces it rather than appending.
                setSelection(0, userId.length)
            }
            // On the first resume no watcher is attached yet, so the prefilled value is reported
            // to the presenter explicitly.
            presenter.showIbanValue(userId)
        }

        initUi()
    }

    override fun setLostIdentifierAvailable() {
        binding.lostIdentifierButton.apply {
            visibility = View.VISIBLE
            setOnSafeClickListener {
                requireActivity().startModalActivity(navigator.createLaunchIntent(requireActivity()))
            }
        }
    }

    private fun shouldUseSingleLine() =
        resources.getBoolean(LoginBool.numericIdentifier)

    override fun onIdentifierValidated() {
        (activity as ItemEventListener).onDismiss2()
    }

    companion object {
        fun newInstance(userId: String?) = IdentifierFragment().apply {
            // A null userId leaves arguments unset, so onResume finds no USER_ID and skips
            // prefilling.
            userId ?: return@apply
            arguments = bundleOf(
                "USER_ID" to userId
            )
        }
    }
}
