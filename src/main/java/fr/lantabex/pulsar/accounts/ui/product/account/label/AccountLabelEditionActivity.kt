/*
 * Screen for editing an account's label, reading the account id from the launching intent and
 * sending edits, save and reset to AccountLabelEditionViewModel. onViewReady wires the views, two
 * input filters and the listeners, then subscribes to states and effects. onStart calls start on
 * the view model each time the screen becomes visible. Rendered states rewrite the text field only
 * when it isn't being edited, and the text watcher is detached during that rewrite so programmatic
 * text never comes back as a user change. Save results arrive as Hide effects, which either close
 * the screen or offer a retry.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.label

import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.TextWatcher
import androidx.core.widget.doAfterTextChanged
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.ui.utils.moveCursorToEnd
import fr.lantabex.pulsar.ui.utils.setInputFilters
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AccountLabelEditionBinding
import unnamed.LabelEditionState
import unnamed.AnalyticsTagger
import unnamed.Hide
import unnamed.LayoutRes
import unnamed.NoOpCallback
import unnamed.StringRes
import unnamed.attachScrollElevation
import unnamed.hideKeyboard
import unnamed.setOnDoneActionListener
import unnamed.setupClearAction
import unnamed.R

internal class AccountLabelEditionActivity : MviActivity() {

    private val labelLayoutId = LayoutRes.accountLabelEdition

    /**
     * Without synchronization, so it must be touched only from the main thread; it is first
     * inflated in onViewReady.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { AccountLabelEditionBinding.inflate(layoutInflater) }

    private val viewModel by viewModel<AccountLabelEditionViewModel>()

    /**
     * Keeps the watcher currently on the field so renderState can remove it before installing a
     * new one; without this, watchers would pile up with each state.
     */
    private var labelWatcher: TextWatcher? = null

    /**
     * Resolved on first use, from onViewReady's listeners or from onStart. Throws
     * IllegalStateException when there are no extras or the lookup yields nothing, so the activity
     * must be launched with EXTRA_ACCOUNT_ID.
     */
    private val accountId: String by lazy {
        val extras = intent?.extras
        val extra = if (extras != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable("EXTRA_ACCOUNT_ID", String::class.java)
            } else {
                extras.get("EXTRA_ACCOUNT_ID") as? String
            }
        } else {
            null
        }
        extra ?: throw IllegalStateException("Missing intent parameter for key: EXTRA_ACCOUNT_ID")
    }

    override fun onViewReady(state: Bundle?) {

        setContentView(binding.root)

        setupActionBar(homeAsUp = true)

        binding.dock.attachScrollElevation(binding.scrollView)

        binding.inputLayout.setupClearAction()

        binding.inputLayout.requestFocus()

        // Filters run in the given order: formatting characters are stripped first, then the
        // listed special characters.
        binding.contractLabel.setInputFilters(stripFormattingCharacters, filterSpecialCharacters)

        binding.save.setOnClickListener { onSave() }

        // Reset goes to the view model instead of editing the field here; the restored label
        // arrives through a new state.
        binding.reset.setOnClickListener { viewModel.onLabelRestored(accountId) }

        observeState()

        tagger.tag("comptes_application_Pageload_personnalisernomcompte")
    }

    /**
     * Runs on every start, so coming back to the screen asks the view model to start again for the
     * same account.
     */
    override fun onStart() {
        super.onStart()
        viewModel.start(accountId)
    }

    fun layoutResId(): Int = labelLayoutId

    private fun observeState() {
        observeStates(viewModel) {
            when (it) {
                is LabelEditionState -> renderState(it)
            }
        }

        // NoOpCallback shows an information message. Hide with success dismisses the message and
        // finishes only once dismissal completes; failure shows an error whose retry action puts
        // focus back on the label field.
        observeEffects(viewModel) {
            when (it) {
                is NoOpCallback -> binding.messageDisplay.showResourceMessage(StringRes.accountLabelEditionMessage)
                is Hide -> {
                    if (it.isSuccess) {
                        binding.messageDisplay.dismiss {
                            finish()
                        }
                    } else {
                        binding.messageDisplay.showMessageWithActions(getString(StringRes.accountLabelEditionError), getString(R.string.retry_action), null) {
                            binding.contractLabel.requestFocus()
                        }
                    }
                }
            }
        }
    }

    /**
     * The getter creates a new filter on each access. The filter walks the whole source and drops
     * characters typed SURROGATE or OTHER_SYMBOL, so surrogate pairs outside the basic plane are
     * removed along with symbols such as ©; the returned builder replaces the inserted text.
     */
    private val stripFormattingCharacters: InputFilter
        get() = InputFilter { source, start, end, _, _, _ ->
            val filteredString = StringBuilder()
            for (i in 0 until source.length) {
                val currentChar = source[i]
                // Si le caractère n'est ni un demi-caractère de substitution ni un autre symbole
                if (Character.getType(currentChar) != Character.SURROGATE.toInt() &&
                    Character.getType(currentChar) != Character.OTHER_SYMBOL.toInt()) {
                    filteredString.append(currentChar) // On ajoute le caractère
                }
            }

            return@InputFilter filteredString
        }

    /**
     * Removes any character found in the array, which is checked per character; repeated entries
     * change nothing.
     */
    private val filterSpecialCharacters: InputFilter
        get() = InputFilter { source, start, end, dst, dstart, dend ->
            val escapedChars =  arrayOf('^', '[', '~', '#', '^', '|', '$', '%', '&', '*', '!', '?', ']', '*', '$')

            val filteredString = StringBuilder()

            for (index in 0 until source.length) {
                val currentChar = source[index]
                if(!escapedChars.contains(currentChar)) {
                    filteredString.append(currentChar) // On ajoute le caractère
                }
            }

            return@InputFilter filteredString
        }

    /**
     * Removing the watcher first keeps setText from firing onLabelChanged. The field is rewritten
     * only when the state marks it as not in current focus, so the user's typing and cursor are
     * left alone. The keyboard done action saves only when the state is valid and otherwise does
     * nothing.
     */
    private fun renderState(state: LabelEditionState) = with(binding) {
        labelWatcher?.let { contractLabel.removeTextChangedListener(it) }
        if (!state.isInCurrentFocus) {
            contractLabel.setText(state.label)
            contractLabel.moveCursorToEnd()
        }
        labelWatcher = contractLabel.doAfterTextChanged {
            viewModel.onLabelChanged(accountId, it.toString())
        }
        contractLabel.setOnDoneActionListener(action = if (state.isValid) ::onSave else ({}))
        save.isEnabled = state.isValid
        reset.isEnabled = state.hasOriginalContractLabel
    }

    /**
     * The outcome is not handled here; it comes back as a Hide effect in observeState.
     */
    private fun onSave() {
        hideKeyboard()
        tagger.tag("comptes_application_Clickevent_personnalisernomcompte")
        viewModel.onSave(accountId)
    }
}
