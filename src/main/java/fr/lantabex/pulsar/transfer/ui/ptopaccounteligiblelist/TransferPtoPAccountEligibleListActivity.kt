/*
 * Shows the debtor accounts as a list and returns the pick to the launching screen through the
 * activity result. onInit inflates the layout, passes the enrollment flag read from the intent to
 * the injected presenter and presets a cancelled result. The presenter then drives the screen
 * through ItemListView9: the loader covers the content while loading, showItems fills the adapter
 * with rows whose clicks call presenter.accountClicked with the account id, and
 * showNoAccountMessage swaps the list for an empty-state panel.
 */
package fr.lantabex.pulsar.transfer.ui.ptopaccounteligiblelist

import android.app.Activity
import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.AccountDebit
import unnamed.TransferAccountItem2
import unnamed.AccountDebitListInfo
import unnamed.ItemListView9
import unnamed.ItemAdapter
import unnamed.NotificationView
import unnamed.R
import unnamed.TransferIntentReader
import unnamed.TransferPtoPAccountEligibleListBinding
import unnamed.addDecoration

/**
 * Displays the list of debtor accounts the user can pick from.
 */
internal class TransferPtoPAccountEligibleListActivity :
    MvpActivity<ItemListView9, NotificationView>(), ItemListView9 {

    //region VIEW PROPERTIES
    private val binding: TransferPtoPAccountEligibleListBinding by lazy(LazyThreadSafetyMode.NONE) {
        TransferPtoPAccountEligibleListBinding.inflate(layoutInflater)
    }
    override val presenter: NotificationView by inject()
    private val accountsAdapter = ItemAdapter<Any>()
    //endregion

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        // Must run before any click reaches the presenter, since the flag picks which store
        // receives the chosen account.
        presenter.setActive(TransferIntentReader.enrollmentModeExtraOf(intent))
        // Leaving without a pick reports RESULT_CANCELED; only showEmpty replaces it with
        // RESULT_OK.
        setResult(Activity.RESULT_CANCELED, intent)
        configureWindow(withTopMargin = true)
        binding.recyclerViewAccountDebitList.apply {
            addDecoration()
            adapter = accountsAdapter
        }
    }

    override fun showLoading() {
        binding.transferContentReady.visibility = View.GONE
        binding.transferLoader.showRes(R.string.bpce_transfer_account_list_loading)
    }

    override fun showNoAccountMessage() {
        with(binding.accountListNoContentMessage) {
            visibility = View.VISIBLE
            binding.recyclerViewAccountDebitList.visibility = View.GONE
            val debtorList = AccountDebitListInfo.ACCOUNT_DEBTOR_LIST
            setTitle(getString(debtorList.titleRes))
            setInformation(getString(debtorList.infoRes))
            setImage(debtorList.imageRes)
        }
    }

    override fun showItems(accounts: List<AccountDebit>) {
        accountsAdapter.replaceAll(accounts.map {
            TransferAccountItem2(it, presenter::accountClicked)
        })
    }

    override fun showEmpty() {
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Reveals the content only once the loader's hide callback runs.
     */
    override fun hideLoading() = binding
        .transferLoader
        .hide { binding.transferContentReady.visibility = View.VISIBLE }
}
