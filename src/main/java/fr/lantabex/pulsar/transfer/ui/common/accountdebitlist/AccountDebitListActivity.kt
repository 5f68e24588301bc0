/*
 * Shows a tabbed pager of account list fragments for picking a debit account, plus a search field
 * whose text goes to the presenter on every change and on submit. The presenter drives the screen:
 * showContent shows the loader, then showEmptyState (three tabs) or showRefresh (one tab) builds
 * the fragments and the adapter, showError hides the loader and reveals the content, and
 * showAccounts hands each fragment its list. accountFragmentList is shared state that configureTab
 * and showAccounts index into, so one of the two builders must run before either of them.
 */
package fr.lantabex.pulsar.transfer.ui.common.accountdebitlist

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.transfer.ui.common.accountlist.AccountListFragment
import fr.lantabex.pulsar.transfer.ui.common.accountlist.AccountListType
import unnamed.AccountCreditListView2
import unnamed.AccountDebitBinding
import unnamed.AccountDebitListInfo
import unnamed.AccountDebitPresenterContract
import unnamed.R
import unnamed.TransferAccount
import unnamed.WeakFragmentStateAdapter
import unnamed.hideKeyboard

/**
 * Lists debit accounts grouped by tabs to split them by types.
 */
abstract class AccountDebitListActivity : MvpActivity<AccountCreditListView2, AccountDebitPresenterContract>(),
    AccountCreditListView2 {

    /**
     * Built lazily with no synchronization, so it must only be touched from one thread; it is
     * inflated on first access.
     */
    private val viewBinding: AccountDebitBinding by lazy(LazyThreadSafetyMode.NONE) {
        AccountDebitBinding.inflate(layoutInflater)
    }
    private val binding
        get() = viewBinding

    /**
     * lateinit: reading it before showEmptyState or showRefresh throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accountFragmentList: List<AccountListFragment>
    /**
     * Replaced by a new adapter each time the tabs are rebuilt.
     */
    private lateinit var sectionsPagerAdapter: WeakFragmentStateAdapter

    private fun setupViewPager() {
        with(binding) {
            viewPagerAccountDebitList.adapter = sectionsPagerAdapter
            // The mediator takes the tab count from the adapter and calls configureTab for each
            // position, so the list and adapter must already match in size.
            TabLayoutMediator(
                transferAccountDebitListTabs, viewPagerAccountDebitList
            ) { tab: TabLayout.Tab, position: Int -> configureTab(tab, position) }.attach()
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Tab titles come from each fragment's getTitleRes(), and a null title leaves the tab with
        // no text. The position indexes accountFragmentList, so the list must be assigned before
        // the mediator is attached.
        tab.text = accountFragmentList[position].getTitleRes()?.let { getString(it) }
    }

    /**
     * true shows the tabs and allows swiping between pages; false hides the tabs and locks paging.
     * The presenter passes false while a search query is active.
     */
    override fun setLoading(loading: Boolean) {
        binding.transferAccountDebitListTabs.isVisible = loading
        binding.viewPagerAccountDebitList.isUserInputEnabled = loading
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        // The result is preset to canceled with the launching intent, so leaving without a later
        // setResult reports cancellation.
        setResult(Activity.RESULT_CANCELED, intent)
        hideKeyboard()
        setupToolbar(true)

        // Returning true from both callbacks marks the query as handled by this listener rather
        // than by SearchView's default action.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                presenter.filterAccounts(query)
                binding.searchView.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                presenter.filterAccounts(newText)
                return true
            }
        })
    }

    override fun showEmptyState() {
        setLoading(true)
        with(binding) {
            // Every tab uses DEBTOR; showAccounts fills index 0 with all accounts, 1 with pro and
            // 2 with non-pro.
            accountFragmentList = listOf(
                AccountListFragment.newInstance(AccountListType.DEBTOR, R.string.debit_account),
                AccountListFragment.newInstance(AccountListType.DEBTOR, R.string.pro_account),
                AccountListFragment.newInstance(AccountListType.DEBTOR, R.string.non_pro_debit_account)
            )
            sectionsPagerAdapter = WeakFragmentStateAdapter(this@AccountDebitListActivity)
            sectionsPagerAdapter.addFragment(accountFragmentList[0], 0)
            sectionsPagerAdapter.addFragment(accountFragmentList[1])
            sectionsPagerAdapter.addFragment(accountFragmentList[2])
            // Must come after both assignments above, because configureTab reads the list.
            setupViewPager()
        }
    }

    override fun showContent() {
        // Hides the ready content and shows the loader with its text; showError reverses both.
        binding.transferContentReady.isVisible = false
        binding.transferLoader.showRes(R.string.accountdebit_loading)
    }

    override fun showRefresh() {
        setLoading(false)
        with(binding) {
            // Single tab, so only index 0 exists afterwards.
            accountFragmentList = listOf(
                AccountListFragment.newInstance(AccountListType.DEBTOR, R.string.debit_account)
            )
            sectionsPagerAdapter = WeakFragmentStateAdapter(this@AccountDebitListActivity)
            sectionsPagerAdapter.addFragment(accountFragmentList[0], 0)
            setupViewPager()
        }
    }

    /**
     * Replaces the pager with a no-content message built from the ACCOUNT_DEBTOR_LIST title, info
     * and image resources.
     */
    override fun hideError() {
        with(binding) {
            accountListNoContentMessage.isVisible = true
            viewPagerAccountDebitList.isVisible = false

            with (accountListNoContentMessage){
                setTitle(getString(AccountDebitListInfo.ACCOUNT_DEBTOR_LIST.titleRes))
                setInformation(getString(AccountDebitListInfo.ACCOUNT_DEBTOR_LIST.infoRes))
                setImage(AccountDebitListInfo.ACCOUNT_DEBTOR_LIST.imageRes)
            }
        }
    }

    /**
     * Non-null pro and non-pro lists require the three-tab list; after showRefresh, indexes 1 and
     * 2 are out of bounds. A null list leaves its tab as it was.
     */
    override fun showAccounts(
        accountCreditorId: String,
        legalNoticeFlag: Boolean,
        allAccounts: List<TransferAccount>,
        proDebitsAccounts: List<TransferAccount>?,
        nonProDebitsAccounts: List<TransferAccount>?
    ) {
        // Example: legalNoticeFlag true gives every tab the accountlist_notice text; false passes
        // null.
        accountFragmentList[0].initWithAccountList(
            allAccounts,
            if (legalNoticeFlag) getString(R.string.accountlist_notice) else null
        )
        proDebitsAccounts?.let {
            accountFragmentList[1].initWithAccountList(
                it,
                if (legalNoticeFlag) getString(R.string.accountlist_notice) else null
            )
        }

        nonProDebitsAccounts?.let {
            accountFragmentList[2].initWithAccountList(
                it,
                if (legalNoticeFlag) getString(R.string.accountlist_notice) else null
            )
        }
    }

    override fun showError() {
        // The content becomes visible inside the callback given to hide.
        binding.transferLoader.hide {
            binding.transferContentReady.isVisible = true
        }
    }

}
