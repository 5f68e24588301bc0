/*
 * Shows a list of transfer accounts, either debtors or creditors, in a RecyclerView, or a message
 * card when the list is empty. The arguments bundle carries the list type and a title resource.
 * onViewCreated sets up the RecyclerView and asks the presenter to load the list for that type.
 * The presenter then drives the screen through the view callbacks: showModels, the two empty-state
 * methods, scrollToPosition and finishWithResult. Row clicks go back to the presenter through
 * method references.
 */
package fr.lantabex.pulsar.transfer.ui.common.accountlist

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.databinding.TransferAccountListFragmentBinding
import fr.lantabex.pulsar.ui.recyclerview.SmoothLayoutManager
import org.koin.android.ext.android.inject
import unnamed.AccountDebitListInfo
import unnamed.AccountListItem2
import unnamed.BaseItem
import unnamed.ItemAdapter
import unnamed.ModelTextHolder
import unnamed.FragmentComponent
import unnamed.TransferAccount
import unnamed.TransferAccountItem
import unnamed.TransferAccountItem2
import unnamed.addDecoration
import unnamed.viewBinding

internal class AccountListFragment : MvpFragment<TransferAccountListView, AccountListPresenter>(R.layout.transfer_account_list_fragment), TransferAccountListView, FragmentComponent {

    companion object {
        private const val ARG_TRANSFER_ACCOUNT_LIST_TYPE = "TRANSFER_ACCOUNT_LIST_TYPE"
        private const val ARG_TRANSFER_ACCOUNT_LIST_TITLE = "TRANSFER_ACCOUNT_LIST_TITLE"

        fun newInstance(
                transferAccountListType: AccountListType,
                title: Int
        ): AccountListFragment {
            return AccountListFragment().apply {
                // The enum is stored as its Int code, which readListType turns back with fromCode;
                // title is a string resource id.
                arguments = bundleOf(
                        ARG_TRANSFER_ACCOUNT_LIST_TYPE to transferAccountListType.getCode(),
                        ARG_TRANSFER_ACCOUNT_LIST_TITLE to title
                )
            }
        }
    }

    private val binding by viewBinding(TransferAccountListFragmentBinding::bind)

    /**
     * One adapter per fragment instance: onViewCreated attaches it and showModels replaces its
     * items.
     */
    private val accountListAdapter = ItemAdapter<AccountListItem2>()

    override val presenter: AccountListPresenter by inject()

    /**
     * Null when no arguments are set; if the key is absent, Bundle.getInt returns 0.
     */
    fun getTitleRes() = arguments?.getInt(ARG_TRANSFER_ACCOUNT_LIST_TITLE)

    /**
     * Uses creditor texts and image, and hides the list; showModels reverses both visibilities.
     */
    override fun displayEmptyCreditorListInformation() {
        val messageCard = binding.accountListNoContentMessage
        messageCard.isVisible = true
        with(AccountDebitListInfo.ACCOUNT_CREDITOR_LIST) {
            with(messageCard) {
                setTitle(getString(titleRes))
                setInformation(getString(infoRes))
                setImage(imageRes)
            }
        }
        binding.recyclerViewAccountList.isVisible = false
    }

    /**
     * Returns RESULT_OK with the activity's own intent as result data, then finishes; does nothing
     * once the fragment is detached and activity is null.
     */
    override fun finishWithResult() {
        activity?.run {
            setResult(Activity.RESULT_OK, this.intent)
            this@AccountListFragment.activity?.finish()
        }
    }

    /**
     * Same as the creditor case but with the debtor texts and image.
     */
    override fun displayEmptyDebtorListInformation() {
        val messageCard = binding.accountListNoContentMessage
        messageCard.isVisible = true
        with(AccountDebitListInfo.ACCOUNT_DEBTOR_LIST) {
            with(messageCard) {
                setTitle(getString(titleRes))
                setInformation(getString(infoRes))
                setImage(imageRes)
            }
        }
        binding.recyclerViewAccountList.isVisible = false
    }

    override fun showModels(models: List<AccountListItem2>) {
        binding.recyclerViewAccountList.isVisible = true
        binding.accountListNoContentMessage.isVisible = false
        accountListAdapter.updateItems(models.toItems())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewAccountList.run {
            addDecoration()
            layoutManager = SmoothLayoutManager(requireContext())
            adapter = accountListAdapter
        }
        // A missing type resolves to DEBTOR, e.g. null arguments give fromCode(null), and an
        // absent key gives getInt 0.
        presenter.initAccountList(type = readListType())
    }

    override fun scrollToPosition(position: Int) {
        with(binding.recyclerViewAccountList) {
            // Posting defers the scroll to the view's queue, so it runs after the current call
            // returns, e.g. after an item update just made in showModels.
            post {
                smoothScrollToPosition(position)
            }
        }
    }

    fun initWithAccountList(accountList: List<TransferAccount>, selectedAccountId: String?) {
        // Passes an explicit list; type stays null, unlike the call in onViewCreated.
        presenter.initAccountList(accountList, selectedAccountId = selectedAccountId)
    }

    /**
     * Debit rows report clicks to accountDebtorClicked, credit rows to accountCreditorClicked, and
     * info rows get a text-only holder with no click handler.
     */
    private fun List<AccountListItem2>.toItems(): List<BaseItem<out AccountListItem2>> = map {
        when (it) {
            is AccountListItem2.AccountListInfo -> ModelTextHolder(it)
            is AccountListItem2.AccountDebit -> TransferAccountItem2(it, presenter::accountDebtorClicked)
            is AccountListItem2.AccountCredit -> TransferAccountItem(it, presenter::accountCreditorClicked)
        }
    }

    private fun readListType() = AccountListType.fromCode(
            arguments?.getInt(ARG_TRANSFER_ACCOUNT_LIST_TYPE)
    )
}
