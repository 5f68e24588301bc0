/*
 * Shows an editable account form whose data and actions come from an injected presenter built with
 * the edition source found in the fragment arguments. The presenter drives the screen through the
 * view callbacks: showFields fills the inputs, confirmDelete asks for confirmation, and the
 * toaster methods report loading, errors and results. Text typed into the two inputs goes back to
 * the presenter through watchers registered after the initial values are set. The host activity
 * must implement FragmentNavigator, and navigation back always waits for the toaster to be
 * dismissed.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.configuration.account

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import fr.lantabex.pulsar.accounts.databinding.AggregationAccountConfigurationFragmentBinding
import fr.lantabex.pulsar.sdk.ui.AbstractActivity
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.AccountConfigurationView
import unnamed.CardSettingsView2
import unnamed.DialogConfig
import unnamed.EditionFieldsUiModel
import unnamed.FragmentNavigator
import unnamed.MenuResources
import unnamed.Message
import unnamed.SealedParcelable
import unnamed.SecurPassLayouts
import unnamed.StringRes
import unnamed.createTextTwoButtonDialog
import unnamed.updateHintState
import unnamed.viewBinding

class AccountConfigurationFragment :
    MvpFragment<AccountConfigurationView, CardSettingsView2>(SecurPassLayouts.aggregation_account_configuration_fragment),
    AccountConfigurationView {

    /**
     * newInstance stores the source under "EDITION_SOURCE", the same key readEditionSource reads,
     * so the two must stay in step.
     */
    companion object Factory {

        fun newInstance(
            editionSource: SealedParcelable
        ) = AccountConfigurationFragment().also {
            it.arguments = bundleOf(
                "EDITION_SOURCE" to editionSource
            )
        }
    }

    override val menuResId = MenuResources.account_configuration

    /**
     * The injection is lazy, so readEditionSource runs on first access to viewModel; arguments
     * must already be set by then, or the presenter receives null.
     */
    private val viewModel: CardSettingsView2 by inject {
        parametersOf(readEditionSource())
    }

    /**
     * Returns null when there are no arguments, no value under the key, or a value that is not a
     * SealedParcelable.
     */
    private fun readEditionSource(): SealedParcelable? {
        return arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("EDITION_SOURCE", SealedParcelable::class.java)
            } else {
                // Below API 33 only the untyped getter exists, so the safe cast turns an
                // unexpected type into null instead of throwing.
                @Suppress("DEPRECATION")
                val parcel = it.getParcelable<Parcelable>("EDITION_SOURCE")
                parcel as? SealedParcelable
            }
        }
    }

    private val binding by viewBinding(AggregationAccountConfigurationFragmentBinding::bind)

    private var navigation: FragmentNavigator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Attaching to a context that is not a FragmentNavigator fails at once rather than later
        // during navigation.
        navigation = (context as? FragmentNavigator)
            ?: throw IllegalStateException("This fragment should be pushed from a \"FragmentNavigation\" object")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tagger.tag("comptes_application_Pageload_modificationlibelleducompte")

        with(binding) {
            deleteButton.setOnClickListener(::onDeleteClicked)
            secondActionButton.setOnClickListener(::onSaveClicked)
        }
    }

    private fun onDeleteClicked(view: View) {
        presenter.hideLoader()
    }

    private fun onSaveClicked(view: View) {
        presenter.showLoader()
    }

    // Forwards every text change and refreshes the hint state of the surrounding layout
    private fun watchText(
        editText: TextInputEditText,
        inputLayout: TextInputLayout,
        onChange: (String) -> Unit
    ) {
        // Only onTextChanged acts, so every keystroke reaches onChange and refreshes the hint
        // immediately; the other two callbacks do nothing.
        editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                onChange(text.toString())

                inputLayout.updateHintState {
                    text.isNullOrEmpty().not()
                }
            }

            override fun afterTextChanged(editable: Editable?) = Unit

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
        })
    }

    /**
     * MvpFragment reads presenter, so the base class and this view share the single injected
     * instance.
     */
    override val presenter: CardSettingsView2
        get() = viewModel

    override fun confirmDelete(message: Message) {
        // Only the "yes" button has an action: it asks the presenter to navigate back and then
        // dismisses the dialog.
        createTextTwoButtonDialog(
            context = requireContext(),
            title = message.resolveToString(requireContext()),
            dialogButtons = DialogConfig(
                primaryTitle = getString(StringRes.dialog_generic_button_yes),
                primaryAction = {
                    presenter.navigateBack()
                    it.dismiss()
                },
                secondaryTitle = getString(StringRes.dialog_generic_button_no)
            )
        ).show()
    }

    override fun showDeleteSuccess() {
        binding.toaster.showMessageResource(StringRes.delete_success_message)
    }

    override fun showFields(fields: EditionFieldsUiModel) {
        // Every field is filled inside the callback passed to loadingBar.hide.
        binding.loadingBar.hide {
            with(binding) {
                val label = fields.labelValue.resolveToString(requireContext())
                (activity as AbstractActivity)
                    .supportActionBar
                    ?.setTitle(label)

                // The watcher is registered only after setText below, so the initial label never
                // reaches showError through it. It is reported here instead.
                presenter.showError(label)

                inputEditText.apply {
                    setText(
                        fields.labelValue.resolveToString(requireContext())
                    )
                    // The label input reports each edit to presenter.showError; the owner input
                    // below reports to presenter.showMessage.
                    watchText(this, labelInputLayout, presenter::showError)
                }
                labelInputLayout.hint = getString(fields.labelTitle)
                // Runs after setText so the hint reflects the loaded value: an empty label gives
                // false, a non-empty one gives true.
                labelInputLayout.updateHintState {
                    inputEditText.text.isNullOrEmpty().not()
                }

                secondInputEditText.apply {
                    setText(fields.ownerValue)
                    watchText(this, ownerInputLayout, presenter::showMessage)
                }
                ownerInputLayout.hint = getString(fields.ownerTitle)
                ownerInputLayout.updateHintState {
                    secondInputEditText.text.isNullOrEmpty().not()
                }

                valueView.text = getString(fields.typeTitle)
                subtitleView.text = fields.typeValue.resolveToString(requireContext())

                labelView.text = getString(fields.amountTitle)
                titleView.text = fields.amountValue

                // GONE rather than INVISIBLE, so a non-deletable account leaves no empty space
                // where the button would be.
                deleteButton.visibility = if (fields.canBeDeleted) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                deleteButton.text = getString(fields.deleteTitle)
            }
        }
    }

    override fun showSaveError() {
        // The failure tag is sent before the error message is shown, on every failed save.
        tagger.tag("comptes_application_Pageload_echecmodificationlibelleducompte")
        binding.toaster.showMessageResource(StringRes.save_error_message)
    }

    override fun showSaveSuccess() {
        tagger.tag("comptes_application_Pageload_succesmodificationlibelleducompte")
        // Going back happens only in the dismiss callback, so the toaster is cleared before the
        // screen leaves.
        binding.toaster.dismiss {
            requireActivity().onBackPressed()
        }
    }

    override fun showLoader() {
        binding.toaster.showResourceMessage(StringRes.loader_message)
    }

    /**
     * With closeModal the whole activity is closed through AbstractActivity.closeScreen; otherwise
     * a normal back press is issued. In both cases the toaster is dismissed first.
     */
    override fun navigateBack(closeModal: Boolean) {
        binding.toaster.dismiss {
            if (closeModal) {
                (requireActivity() as AbstractActivity)
                    .closeScreen()
            } else {
                requireActivity().onBackPressed()
            }
        }
    }

    override fun showErrorToast() {
        binding.toaster.showResourceMessage(StringRes.error_toast_message)
    }
}
