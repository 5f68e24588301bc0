/*
 * Screen that lets the user name a custom tab, pick its accounts, and then create, modify or
 * delete it, while the presenter holds the draft and does the work. Each keystroke in the label
 * field goes to presenter.showMessage, which answers through showProgress and setSubmitEnabled.
 * Each resume calls presenter.dismiss, so the account count is re-read after returning from the
 * selection screen. Validate leads to presenter.showProgress (save) and a confirmed delete leads
 * to presenter.showContent; both come back through showOperationResult. The edition and editable
 * flags passed to newInstance decide which controls are shown or locked.
 */
package fr.lantabex.pulsar.accounts.ui.customtabs.creation

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import fr.lantabex.pulsar.accounts.databinding.CustomTabsCreationFragmentBinding
import fr.lantabex.pulsar.accounts.ui.customtabs.selection.CustomTabsAccountSelectionFragment
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import unnamed.AppR
import unnamed.CustomTabCreationView
import unnamed.DialogConfig
import unnamed.FragmentNavigator
import unnamed.Message
import unnamed.R
import unnamed.TransitionAnimations
import unnamed.addClearAction
import unnamed.attachScrollElevation
import unnamed.createTwoButtonDialog
import unnamed.finishWithResult
import unnamed.hideKeyboard
import unnamed.setOnDoneActionListener
import unnamed.viewBinding

internal class CustomTabsCreationFragment :
    MvpFragment<CreationView, CustomTabCreationView>(
        R.layout.custom_tabs_creation_fragment
    ),
    CreationView {

    private val binding by viewBinding(CustomTabsCreationFragmentBinding::bind)

    /**
     * Set in onAttach from the host activity and used only to push the account selection screen.
     */
    private lateinit var navigator: FragmentNavigator

    override val presenter: CustomTabCreationView by inject()

    override val menuResId: Int = R.menu.custom_tabs_creation

    /**
     * True only when the arguments bundle holds IS_EDITION as true; a missing bundle or key yields
     * false. It is read lazily, so the arguments must be set before the first access, as
     * newInstance does.
     */
    private val isEdition by lazy {
        val arguments = arguments
        val value = when {
            arguments == null -> null
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                arguments.getParcelable(NAV_PARAM_EDITION, Boolean::class.javaObjectType)
            else -> arguments.get(NAV_PARAM_EDITION) as? Boolean
        }
        value ?: false
    }

    /**
     * Read the same way as isEdition but from IS_EDITABLE; when false it locks the edition form,
     * and it also gates the helper text in showProgress.
     */
    private val isEditable by lazy {
        val arguments = arguments
        val value = when {
            arguments == null -> null
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                arguments.getParcelable(NAV_PARAM_EDITABLE, Boolean::class.javaObjectType)
            else -> arguments.get(NAV_PARAM_EDITABLE) as? Boolean
        }
        value ?: false
    }

    /**
     * Kept so onPause removes exactly the watcher that onResume added; onResume runs before
     * onPause, so this lateinit is set by then.
     */
    private lateinit var textWatcher: TextWatcher

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a FragmentNavigator fails here with IllegalStateException instead of
        // later, at navigation time.
        navigator = context as? FragmentNavigator ?: error("Activity must implement FragmentNavigator")
    }

    override fun onPause() {
        super.onPause()
        binding.viewFilterLabel.removeTextChangedListener(textWatcher)
    }

    override fun onResume() {
        super.onResume()
        // The account count is re-read on every resume. This picks up accounts chosen on the
        // selection screen, because that screen replaces this one and popping back resumes it.
        presenter.dismiss()
        // The watcher is attached here, after onViewCreated has filled the label in edition mode,
        // so that initial text is not sent to the presenter. A new watcher is made on each resume
        // and dropped on each pause.
        val watcher = object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear action is re-evaluated on each change and is offered only while the
                // field holds text.
                binding.viewFilterLabelInputLayout.addClearAction { !text.isNullOrEmpty() }
                // Each change stores the label in the draft, which triggers the presenter's
                // validation callbacks.
                presenter.showMessage(text.toString())
            }

            override fun afterTextChanged(editable: Editable?) {}

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        }
        binding.viewFilterLabel.addTextChangedListener(watcher)
        textWatcher = watcher
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)
        binding.dock.attachScrollElevation(binding.scrollView)

        // In edition mode the stored label fills both the toolbar title and the field, and the
        // static title is hidden.
        if (isEdition) {
            val label = presenter.getCustomTabId()
            (requireActivity() as AppCompatActivity).supportActionBar?.title = label
            binding.title.isGone = true
            binding.viewFilterLabel.text = SpannableStringBuilder(label)
            // Here the clear action is offered only when the tab is editable.
            binding.viewFilterLabelInputLayout.addClearAction { isEditable }
            tagger.tag("comptes_application_Pageload_personnalisation_modification_compte")
            // A read-only edition disables or hides the field, the account row and validate,
            // leaving only delete.
            if (!isEditable) {
                binding.viewFilterLabelInputLayout.isEnabled = false
                binding.accountSelection.root.isEnabled = false
                binding.accountSelection.icon.isGone = true
                binding.validate.isGone = true
            }
        } else {
            tagger.tag("comptes_application_Pageload_personnalisation_creation_liste_de_comptes")
        }

        binding.viewFilterLabel.apply {
            // The length filter runs before the character filter, so a paste is cut first and then
            // stripped. Pasting "abc-defghijklmnop" into an empty field keeps its first 14
            // characters, "abc-defghijklm", and removing the dash then leaves 13.
            filters += InputFilter.LengthFilter(ENTRY_LIMIT)
            // Only letters, digits and spaces are accepted in the label
            filters += InputFilter { charSequence: CharSequence, charStart: Int, charEnd: Int, _: Spanned, _: Int, _: Int ->
                charSequence
                    .subSequence(charStart, charEnd)
                    .filterTo(StringBuilder()) { char -> char.isLetterOrDigit() || char == Char(0x20) }
            }
        }

        binding.accountSelection.label.setText(AppR.string.Pulsar_Custom_Tabs_creation_Select_Accounts)
        binding.accountSelection.root.setOnClickListener { openAccountSelection() }
        binding.validate.setOnClickListener { submitForm() }
        binding.delete.isVisible = isEdition
        binding.delete.setOnClickListener { showDeleteConfirmation() }
    }

    /**
     * Hides the keyboard, then replaces this screen with account selection on the back stack, so
     * Back returns here and onResume refreshes the count.
     */
    private fun openAccountSelection() {
        requireActivity().hideKeyboard()
        navigator.replace(
            CustomTabsAccountSelectionFragment.newInstance(),
            TransitionAnimations.enter,
            TransitionAnimations.exit,
            TransitionAnimations.popEnter,
            TransitionAnimations.popExit,
            addBackStack = true
        )
    }

    /**
     * Shows the loader text for the current mode, then asks the presenter to save; the outcome
     * arrives in showOperationResult.
     */
    private fun submitForm() {
        requireActivity().hideKeyboard()
        binding.loader.showResourceMessage(
            if (isEdition) {
                AppR.string.Pulsar_Custom_Tabs_creation_Loading_modifying
            } else {
                AppR.string.Pulsar_Custom_Tabs_creation_Loading_Submitting
            }
        )
        presenter.showProgress()
    }

    /**
     * Only the Yes button is given an action: it shows the delete loader text and calls
     * presenter.showContent, which deletes the tab. No is given no action here.
     */
    private fun showDeleteConfirmation() {
        tagger.tag("comptes_application_Pageload_personnalisation_demande_confirmation_suppression_de_liste")
        createTwoButtonDialog(
            requireContext(),
            AppR.string.Pulsar_Custom_Tabs_creation_Delete_Confirmation_Message,
            dialogButtons = DialogConfig(
                getString(AppR.string.dialog_generic_button_yes),
                {
                    binding.loader.showResourceMessage(AppR.string.Pulsar_Custom_Tabs_creation_Delete_Loading_Message)
                    presenter.showContent()
                },
                getString(AppR.string.dialog_generic_button_no)
            )
        ).show()
    }

    override fun showOperationResult(isSuccess: Boolean, isDeletion: Boolean) {
        if (isSuccess) {
            tagger.tag(
                if (isDeletion) {
                    "comptes_application_Pageload_personnalisation_succes_suppression_de_liste"
                } else if (isEdition) {
                    "comptes_application_Pageload_personnalisation_succes_modification_compte"
                } else {
                    "comptes_application_Pageload_personnalisation_succes_creation_liste_de_comptes"
                }
            )
            // The activity finishes with a result only after the loader has been dismissed.
            binding.loader.dismiss {
                requireActivity().finishWithResult()
            }
        } else {
            // On failure the loader stays and shows an error. Deletion is checked before edition,
            // so a failed delete in edition mode reports the delete error.
            binding.loader.showMessageResource(
                if (isDeletion) {
                    AppR.string.Pulsar_Custom_Tabs_creation_Delete_Loading_Error_Message
                } else if (isEdition) {
                    AppR.string.Pulsar_Custom_Tabs_creation_Edition_Loading_Error_Message
                } else {
                    AppR.string.Pulsar_Custom_Tabs_creation_Loading_Error_Message
                }
            )
        }
    }

    override fun showProgress(isFormValid: Boolean) {
        // Helper text is set only when both the presenter's label-length check and isEditable are
        // true; in every other case it is cleared.
        binding.viewFilterLabelInputLayout.helperText = if (isFormValid && isEditable) {
            getString(AppR.string.Pulsar_Custom_Tabs_creation_Filter_Label_Too_Long)
        } else {
            null
        }
    }

    override fun showMessage(value: Message) {
        // Shows the presenter's account-count text in the selection row.
        binding.accountSelection.value.text = value.resolveToString(requireContext())
    }

    override fun setSubmitEnabled(isSubmitEnabled: Boolean) {
        binding.validate.isEnabled = isSubmitEnabled
        // Only an enabled form makes the keyboard's Done key submit; a disabled form sets the IME
        // action to NONE.
        if (isSubmitEnabled) {
            binding.viewFilterLabel.imeOptions = EditorInfo.IME_ACTION_DONE
            binding.viewFilterLabel.setOnDoneActionListener { submitForm() }
        } else {
            binding.viewFilterLabel.imeOptions = EditorInfo.IME_ACTION_NONE
        }
    }

    companion object {
        /**
         * Maximum label length in characters, enforced by the LengthFilter in onViewCreated.
         */
        private const val ENTRY_LIMIT = 14
        private const val NAV_PARAM_EDITION = "IS_EDITION"
        private const val NAV_PARAM_EDITABLE = "IS_EDITABLE"

        /**
         * Both flags are stored as Booleans under the keys that isEdition and isEditable read
         * back.
         */
        fun newInstance(isEdition: Boolean, isEditable: Boolean): CustomTabsCreationFragment {
            return CustomTabsCreationFragment().apply {
                arguments = bundleOf(
                    NAV_PARAM_EDITION to isEdition,
                    NAV_PARAM_EDITABLE to isEditable
                )
            }
        }
    }
}
