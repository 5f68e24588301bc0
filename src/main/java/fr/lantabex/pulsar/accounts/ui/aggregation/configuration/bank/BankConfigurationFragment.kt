/*
 * Shows the accounts and cards aggregated under one external bank connection, along with the
 * actions available for that bank. The fragment is built through newInstance, which stores the
 * realm user id and bank name in its arguments; the two getters at the bottom of the class read
 * them back on every use. Each onResume shows the loader and asks the presenter for items. The
 * presenter answers through showItems, and the fragment turns that list into adapter rows whose
 * clicks open account detail, the identifier-update or add-account flow, or a delete confirmation.
 * The outcome of a deletion comes back through setEnabled.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.configuration.bank

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.accounts.databinding.AggregationBankConfigurationFragmentBinding
import fr.lantabex.pulsar.accounts.ui.aggregation.configuration.account.AccountConfigurationFragment
import fr.lantabex.pulsar.sdk.ui.AbstractActivity
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import org.koin.android.ext.android.inject
import unnamed.AccountAmountItem
import unnamed.AccountListItem
import unnamed.ActivityNavigator2
import unnamed.AccountEdition
import unnamed.AggregationStep
import unnamed.AnimationResources
import unnamed.BankActionsItem
import unnamed.CardItemView
import unnamed.DialogConfig
import unnamed.ErrorItemView
import unnamed.FragmentNavigator
import unnamed.GroupSeparatorDecoration
import unnamed.ItemAdapter
import unnamed.BankConfigurationView
import unnamed.LayoutResources
import unnamed.MenuResources
import unnamed.PendingAccountEdition
import unnamed.SealedParcelable
import unnamed.StringResources
import unnamed.TitleItem
import unnamed.BankConfigurationPresenterContract
import unnamed.createTwoButtonDialog
import unnamed.viewBinding

internal class BankConfigurationFragment :
    MvpFragment<BankConfigurationView, BankConfigurationPresenterContract>(LayoutResources.aggregation_bank_configuration_fragment), BankConfigurationView {

    companion object {
        /**
         * The keys written here must match the ones read by the bankName and realmUserId getters,
         * which throw if a key is absent.
         */
        fun newInstance(realmUserId: Int, bankName: String): BankConfigurationFragment {
            return BankConfigurationFragment().apply {
                arguments = bundleOf(
                    "REALM_USER_ID" to realmUserId,
                    "BANK_NAME" to bankName
                )
            }
        }
    }

    override val presenter: BankConfigurationPresenterContract by inject()

    private val binding by viewBinding(AggregationBankConfigurationFragmentBinding::bind)

    private val adapter = ItemAdapter<AccountListItem>()

    /**
     * This is assigned in onAttach from the host context and later used by navigateToAccount. The
     * host must therefore implement FragmentNavigator, or onAttach fails with an
     * IllegalStateException.
     */
    private lateinit var navigator: FragmentNavigator

    override val menuResId: Int = MenuResources.aggregation_bank_configuration

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigator = context as? FragmentNavigator
                ?: error("This fragment should be pushed from a \"FragmentNavigation\" object")
    }

    /**
     * Loading here rather than in onViewCreated means the list is rebuilt each time the screen
     * comes back to the foreground, for example after returning from account detail or from an
     * identifier-update or add-account flow.
     */
    override fun onResume() {
        super.onResume()
        with(binding.loader) {
            showRes(StringResources.aggregation_bank_loading)
        }
        presenter.loadItems(realmUserId)
    }

    /**
     * The cast assumes the host activity is an AbstractActivity and throws a ClassCastException
     * otherwise; the toolbar title is taken from the bank name argument.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        (activity as AbstractActivity).also {
            it.setupToolbar(homeAsUp = true)
            it.supportActionBar?.title = bankName
        }

        binding.accountPreferenceRv.adapter = adapter
        binding.accountPreferenceRv.addItemDecoration(
            GroupSeparatorDecoration(
                requireContext()
            )
        )

        // Records the page-load tag once per view creation, not on every resume.
        tagger.tag("comptes_application_Pageload_detailsdecomptebanqueexterne")
    }

    private fun onDeleteBankClicked() {
        confirmDeleteBank()
    }

    private fun onUpdateIdentifiersClicked() {
        updateIdentifiers()
    }

    override fun showItems(items: List<AccountListItem>) {
        with(binding) {
            // The rows are built and pushed to the adapter inside the block handed to loader.hide.
            loader.hide {
                // Each presenter item type maps to exactly one row view. Account rows open an
                // AccountEdition keyed by account id, and card rows open a PendingAccountEdition
                // keyed by card id. The error row's action calls updateIdentifiers directly, which
                // has the same effect as the actions row's update button.
                val itemAdapterItems = items.map { item ->
                    when (item) {
                        is AccountListItem.AccountItem -> {
                            AccountAmountItem(item) {
                                navigateToAccount(AccountEdition(realmUserId, item.accountId))
                            }
                        }
                        is AccountListItem.CardItem -> {
                            CardItemView(item) {
                                navigateToAccount(PendingAccountEdition(realmUserId, item.cardId))
                            }
                        }
                        is AccountListItem.ActionsItem -> {
                            BankActionsItem(
                                item,
                                { addAccount() },
                                { onUpdateIdentifiersClicked() },
                                { onDeleteBankClicked() })
                        }
                        is AccountListItem.ErrorItem -> {
                            ErrorItemView(item) { updateIdentifiers() }
                        }
                        is AccountListItem.EmptyItem -> TitleItem(item)
                    }
                }

                adapter.updateItems(itemAdapterItems)
            }
        }
    }

    /**
     * The presenter calls this with true once deletion completes and with false when it fails. On
     * success the fragment records a tag, dismisses the in-progress toaster and navigates back
     * once that dismissal finishes. On failure it shows the delete error in the same toaster.
     */
    override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            tagger.tag("comptes_application_Pageload_successuppressionbanque")
            binding.toaster.dismiss {
                (requireActivity() as AbstractActivity).navigateBack()
            }
        } else {
            binding.toaster.showMessageWithCallback(getString(StringResources.aggregation_delete_bank_error))
        }
    }

    /**
     * Opens the legal-capacity check at the identifier-update step for this realm user and bank.
     * addAccount makes the same call, but with the add-account step and without the bank name.
     */
    private fun updateIdentifiers() {
        ActivityNavigator2.openLegalCapacityCheck(
            requireActivity(),
            AggregationStep.AGGREGATION_UPDATE_IDENTIFIERS,
            realmUserId,
            bankName,
            overrideTitle = getString(StringResources.aggregation_update_identifiers_title)
        )
    }

    private fun navigateToAccount(account: SealedParcelable) {
        navigator.replace(
            AccountConfigurationFragment.newInstance(account),
            AnimationResources.enter,
            AnimationResources.exit,
            AnimationResources.pop_enter,
            AnimationResources.pop_exit,
            addBackStack = true
        )
    }

    /**
     * Choosing yes shows the in-progress message before calling the presenter, so the toaster is
     * already visible when setEnabled later dismisses it or replaces its message. Choosing no
     * reports false, which the presenter ignores. Both buttons dismiss the dialog.
     */
    private fun confirmDeleteBank() {
        tagger.tag("comptes_application_Pageload_demandeconfirmationsuppressionbanque")
        createTwoButtonDialog(
            requireContext(),
            StringResources.aggregation_delete_bank_title,
            dialogButtons = DialogConfig(
                getString(StringResources.dialog_generic_button_yes),
                {
                    binding.toaster.showMessage(getString(StringResources.accounts_aggregation_bank_delete_in_progress))
                    presenter.onDeleteBankConfirmation(realmUserId, true)
                    it.dismiss()
                },
                getString(StringResources.dialog_generic_button_no),
                {
                    presenter.onDeleteBankConfirmation(realmUserId, false)
                    it.dismiss()
                }
            )
        ).show()
    }

    private fun addAccount() {
        ActivityNavigator2.openLegalCapacityCheck(
            requireActivity(),
            AggregationStep.AGGREGATION_ADD_ACCOUNT,
            realmUserId,
            overrideTitle = getString(StringResources.aggregation_add_account_title)
        )
    }

    /**
     * The presenter calls this when loading items fails; it shows the generic error title and
     * message in the loader.
     */
    override fun showLoading() {
        binding.loader.showErrorRes(StringResources.generic_error_title, StringResources.generic_error_message)
    }

    /**
     * This getter, like realmUserId below it, throws an IllegalStateException when the arguments
     * or the key are missing, which happens when the fragment was not created through newInstance.
     */
    private val bankName
        get() = arguments?.getString("BANK_NAME")
            ?: error("Bank name is missing")

    private val realmUserId
        get() = arguments?.getInt("REALM_USER_ID")
            ?: error("Realm user id is missing")
}
