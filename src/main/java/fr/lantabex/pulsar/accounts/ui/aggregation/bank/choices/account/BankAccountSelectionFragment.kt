/*
 * Displays the accounts a bank connection offers for selection and forwards user actions to an
 * injected AccountSelectionContract presenter, which drives the screen back through the
 * BankAccountSelectionView callbacks this fragment implements. onViewCreated attaches the
 * ItemAdapter and the click listeners before calling presenter.onLoad, so the presenter's later
 * showSubscriptions, hideContent, showAlert and dialog calls find a ready view. Each
 * ProductSelectionItem is mapped to a row type, and toggles on account rows go to
 * presenter.onAccountToggled. The IS_UPDATE argument set by newInstance decides whether the empty
 * state offers aggregating another bank.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.bank.choices.account

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.databinding.AggregationBankAccountSelectionBinding
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import unnamed.Message
import unnamed.ProductSelectionItem
import unnamed.AccountSelectionContract
import unnamed.ActivityNavigator2
import unnamed.BaseItem
import unnamed.SelectableAccountItem
import unnamed.SwitchItem
import unnamed.TextItemViewHolder4
import unnamed.BankAccountSelectionView
import unnamed.ItemAdapter
import unnamed.MajorMinor
import unnamed.addDecoration
import unnamed.createConfirmDialog
import unnamed.createSingleButtonDialog
import unnamed.viewBinding
import androidx.core.os.bundleOf

/**
 * The fragment is itself the view the presenter talks to, so presenter callbacks land directly on
 * the override methods below.
 */
class BankAccountSelectionFragment :
    MvpFragment<BankAccountSelectionView, AccountSelectionContract>(R.layout.aggregation_bank_account_selection),
    BankAccountSelectionView {

    /*
     * Presenter
     */
    override val presenter: AccountSelectionContract by inject()

    /*
     * Component
     */
    private val adapter = ItemAdapter<ProductSelectionItem>()

    /*
     * Binding
     */
    private val binding: AggregationBankAccountSelectionBinding by viewBinding(
        AggregationBankAccountSelectionBinding::bind
    )

    /**
     * Any other ProductSelectionItem subtype throws IllegalStateException, so showSubscriptions fails
     * on an unmapped type. Selectable and disabled rows both report toggles to
     * presenter.onAccountToggled.
     */
    private fun toAdapterItem(item: ProductSelectionItem): BaseItem<out ProductSelectionItem> = when (item) {
        is ProductSelectionItem.Header -> TextItemViewHolder4(item)
        is ProductSelectionItem.SelectableAccount -> SelectableAccountItem(item, presenter::onAccountToggled)
        is ProductSelectionItem.DisabledAccount -> SwitchItem(
            item,
            presenter::onAccountToggled
        )
        else -> error("Unknown product")
    }

    private fun onValidateClick(view: View) {
        // Acting on the current toggles is left to the presenter; setSwitchChecked is the only
        // place in this class that enables or disables this button.
        presenter.onSelectionReady()
    }

    private fun onCloseClick(view: View) {
        // The aggregate-another-bank button finishes the whole host activity rather than
        // navigating inside it.
        requireActivity().finish()
    }

    private fun onInfoClick(view: View) {
        ActivityNavigator2.openStartScreen(requireActivity())
    }

    override fun setLoading(isLoading: Boolean) {
        binding.warningMessage.isVisible = isLoading
    }

    override fun showSubscriptions(accounts: List<ProductSelectionItem>, hasMoreAccounts: Boolean) {
        // The mapped list is built in full before replaceAll runs, so an unmapped item type throws
        // before the adapter is touched, and each call replaces every row with the presenter's new
        // list.
        adapter.replaceAll(accounts.map(::toAdapterItem))
        if (hasMoreAccounts) {
            // The dialog opens only after the rows have been replaced, so the updated list is
            // already in place behind it.
            createConfirmDialog(
                requireContext(),
                R.string.common_onboarding_warning_more_account_title,
                R.string.common_onboarding_warning_more_account_message,
                MajorMinor(
                    getString(R.string.account_aggregation_more_account_positive_action),
                    { presenter.onCancel() },
                    getString(R.string.dialog_generic_button_cancel),
                )
            )
                .show()
        }
    }

    override fun hideContent() {
        binding.validateButton.isVisible = false
        binding.noItemView.isVisible = true
        // Shown only when the fragment was not created with IS_UPDATE set to true; missing
        // arguments count as false.
        binding.aggregateAnotherBankButton.isVisible = !isUpdate()
    }

    override fun showAlert(label: Message) {
        // Only the text changes here; the visibility of warningMessage is set separately by
        // setLoading.
        binding.warningMessage.text = label.resolveToString(requireContext())
    }

    override fun showRetry() {
        createConfirmDialog(requireContext(),
            R.string.common_try_again,
            null,
            MajorMinor(
                getString(R.string.default_action_validate),
                {
                    // The presenter is notified first, then the dialog handed to the lambda is
                    // dismissed.
                    presenter.onDone()
                    it.dismiss()
                },
                getString(R.string.dialog_generic_button_cancel),
            )
        ).show()

    }

    override fun showEmptyState() {
        createSingleButtonDialog(requireContext(), R.string.common_text_warning_no_account).show()
    }

    override fun setSwitchChecked(isChecked: Boolean) {
        binding.validateButton.isEnabled = isChecked
    }

    /*
     * Lifecycle
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is a field created with the fragment, so it outlives a destroyed view and is
        // attached again to each new RecyclerView here.
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addDecoration(1)

        binding.validateButton.setOnClickListener(::onValidateClick)
        binding.aggregateAnotherBankButton.setOnClickListener(::onCloseClick)
        binding.infoButton.setOnClickListener(::onInfoClick)

        // Called last so that the adapter and every listener are in place before the presenter
        // starts pushing state.
        presenter.onLoad()
    }

    /*
     * Private
     */
    private fun isUpdate(): Boolean = arguments?.getBoolean("IS_UPDATE") ?: false

    /*
     * Companion
     */
    companion object Factory {

        /**
         * Creates a new instance of [BankAccountSelectionFragment] with the following [isUpdate].
         */
        fun newInstance(isUpdate: Boolean): BankAccountSelectionFragment =
            BankAccountSelectionFragment().apply {
                // The flag is stored under IS_UPDATE, the same key isUpdate reads, and because it
                // sits in the arguments bundle it is restored when the system recreates the
                // fragment.
                arguments = bundleOf("IS_UPDATE" to isUpdate)
            }
    }


}
