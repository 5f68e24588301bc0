/*
 * Collects a secondary identifier in a text field and implements StrongAuthView callbacks that
 * show an error message, toggle the submit button and close the screen. Each text change is passed
 * to presenter.showTitle. Validation, through the keyboard done action or the submit button, hides
 * the keyboard and passes the text to presenter.showError. The UI is set up again on every
 * onResume. The host activity must implement LoginCallback, which onAttach enforces and close
 * relies on.
 */
package fr.lantabex.pulsar.login.ui.login.secondaryid

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import fr.lantabex.pulsar.login.R
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import unnamed.Message
import unnamed.LoginCallback
import unnamed.LoginSecondaryIdentifierFragmentBinding
import unnamed.ProfileView2
import unnamed.StrongAuthView
import unnamed.addClearAction
import unnamed.announceForAccessibility
import unnamed.hideKeyboard
import unnamed.setOnDoneActionListener
import unnamed.showKeyboard
import unnamed.viewBinding

internal class SecondaryIdFragment : MvpFragment<StrongAuthView, ProfileView2>(R.layout.login_secondary_identifier_fragment), StrongAuthView {

    companion object Factory {

        fun create() : SecondaryIdFragment {
            return SecondaryIdFragment()
        }
    }

    override val presenter: ProfileView2 by inject()

    private val binding by viewBinding(LoginSecondaryIdentifierFragmentBinding::bind)

    private var inputWatcher: TextWatcher? = null

    /**
     * Empty input ends validation here, so nothing is sent and the keyboard stays open.
     */
    private fun onValidationPerformed() {
        val currentText = binding.inputValue.text
        if (currentText != null && currentText.isEmpty()) {
            return
        }
        (activity)?.hideKeyboard()
        presenter.showError(binding.inputValue.text.toString())
    }

    @SuppressLint("SetTextI18n")
    private fun initUi() {
        // Removes the watcher added on an earlier resume, so repeated onResume calls do not stack
        // listeners that would each forward the same change.
        inputWatcher?.let { binding.inputValue.removeTextChangedListener(it) }
        inputWatcher = object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.showTitle(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Nothing to do
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Nothing to do
            }
        }.also { binding.inputValue.addTextChangedListener(it) }
        binding.inputValue.setOnDoneActionListener(::onValidationPerformed)
        binding.inputValue.isFocusable = true
        binding.inputValue.requestFocus()
        binding.labelSubmit.setOnClickListener {
            onValidationPerformed()
        }
        (activity)?.showKeyboard()
    }

    /**
     * A null challenge leaves the current error untouched; otherwise the resolved text is shown on
     * the input layout and announced for accessibility.
     */
    override fun showChallenge(challenge: Message?) {
        challenge?.let {
            val message = it.resolveToString(requireContext())
            binding.secondaryIdInputLayout.error = message
            requireContext().announceForAccessibility(message)
        }
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.labelSubmit.isEnabled = enabled
        // A clear action is added on every call, and its predicate captures the enabled value
        // passed to this call.
        binding.secondaryIdInputLayout.addClearAction({ enabled }, { editText: EditText? ->
            editText?.setText("")
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing early here lets close cast the activity to LoginCallback without a check.
        if (context !is LoginCallback) {
            throw IllegalStateException("Parent activity shall implement LoginCallback")
        }
    }

    override fun onResume() {
        super.onResume()
        initUi()
    }

    override fun close() {
        (activity as LoginCallback).onDismiss2()
    }
}
