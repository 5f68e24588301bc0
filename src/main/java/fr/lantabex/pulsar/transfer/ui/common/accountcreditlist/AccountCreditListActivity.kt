/*
 * Lets the user pick a creditor account from a ViewPager2 of tabs, each page an
 * AccountListFragment, while a presenter drives the screen through view callbacks. onInit asks the
 * presenter for the tabs. showAccounts then builds the pager, the tab strip and the search, and
 * only after that asks for the accounts. The results it gets back fill the page that is current at
 * that moment. Two parallel lists keep the fragments sorted by page position, because the pager
 * creates pages lazily and in any order. Search input and page changes re-run the presenter's
 * filter, and results from the new-payee and onboarding screens reload the tabs or the accounts.
 */
package fr.lantabex.pulsar.transfer.ui.common.accountcreditlist

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.transfer.ui.common.accountlist.AccountListFragment
import unnamed.AccountCreditListBinding
import unnamed.AccountCreditListView
import unnamed.NavigationKey
import unnamed.AccountDebitListInfo
import unnamed.StringResources
import unnamed.TransferAccount
import unnamed.TransferAccountFilter
import unnamed.TransferNavigator
import unnamed.attachScrollElevation
import unnamed.hideKeyboard
import unnamed.restartActivity
import unnamed.applyWindowInsets

abstract class AccountCreditListActivity : MvpActivity<AccountCreditListView, AccountCreditListContract>(), AccountCreditListView {

    /**
     * The binding is inflated on first access, in onInit, without locking.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { AccountCreditListBinding.inflate(layoutInflater) }
    /**
     * accountLists[i] is the fragment for page accountListPositions[i], and both lists stay in
     * ascending page order.
     */
    private val accountLists = mutableListOf<AccountListFragment>()
    private val accountListPositions = mutableListOf<Int>()
    /**
     * A single instance is kept so that createFragment can unregister it before registering again,
     * which never leaves two copies attached.
     */
    private val tabPageChangeListener = TabPageChangeListener(this)
    /**
     * Set by a successful new-payee result and passed on in showAccounts; it stays until the next
     * such result.
     */
    private var pendingPayeeReference: String? = null

    /**
     * The launchers are registered as fields so that registration happens before the activity
     * starts, as the Activity Result API requires.
     */
    private val newPayeeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onNewPayeeActivityResult(result.resultCode, result.data)
    }

    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onPayeeResultCode(result.resultCode)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        // The result stays cancelled with the original intent unless something later replaces it.
        setResult(RESULT_CANCELED, intent)
        hideKeyboard()
        applyWindowInsets(true)
        // Only the tabs are requested here; the accounts are requested once showAccounts has built
        // the pages.
        presenter.loadAccountTabs()
        binding.newPayeeContainer.attachScrollElevation(binding.viewPagerCreditList)
        binding.addPayeeButton.setOnClickListener {
            presenter.onAddAccountClicked()
        }
    }

    override fun showSelection(
        accountDebtor: TransferAccount,
        accounts: List<TransferAccount>,
        canAddAccount: Boolean
    ) {
        // The accounts go to the fragment at the current pager index. The notice text is passed
        // only when canAddAccount is true and is null otherwise.
        accountLists[binding.viewPagerCreditList.currentItem].initWithAccountList(
                accounts,
                getString(StringResources.creditAccountListNotice).takeIf { canAddAccount }
        )
    }

    override fun clearSelection() {
        // A RESULT_OK from this screen reloads the accounts through onPayeeResultCode.
        TransferNavigator.openOnBoarding(this, resultLauncher)
    }

    override fun showEmptyState() {
        // A RESULT_OK from the new-payee screen rebuilds the tabs through
        // onNewPayeeActivityResult.
        TransferNavigator.navigateToKey(this, newPayeeLauncher, NavigationKey.TRANSFER_NEW_PAYEE)
    }

    override fun showLoading() {
        binding.transferContentReady.isVisible = false
        binding.transferLoader.showRes(StringResources.loadingMessage)
    }

    override fun hideLoading() {
        // The content becomes visible only once the loader's hide callback runs.
        binding.transferLoader.hide { binding.transferContentReady.isVisible = true }
    }

    override fun showErrorMessage(position: Int) {
        val filter = TransferAccountFilter.TRANSFER_THIRD_PART_CREDITOR_ACCOUNT_FILTER
        // The tab jumps without animation, then the list is scrolled using the filter's page
        // position as its index into accountLists.
        scrollTabTo(filter.position)
        accountLists[filter.position].scrollToPosition(position)
    }

    override fun showCount(position: Int) {
        val filter = TransferAccountFilter.TRANSFER_PERSONAL_CREDITOR_ACCOUNT_FILTER
        scrollTabTo(filter.position)
        accountLists[filter.position].scrollToPosition(position)
    }

    override fun setProgressVisible(addPayeeButtonEnabled: Boolean) {
        // The flag only shows or hides the container that holds the add-payee button.
        binding.newPayeeContainer.isVisible = addPayeeButtonEnabled
    }

    override fun setSubmitEnabled(isSubmitEnabled: Boolean) {
        binding.searchView.isVisible = isSubmitEnabled
    }

    override fun showAccounts(
        tabTypes: List<TransferAccountCreditType>,
        canAddAccount: Boolean
    ) {
        // Both lists are emptied because the new adapter creates fresh fragments that insert
        // themselves again.
        accountLists.clear()
        accountListPositions.clear()
        binding.noTransferInfoBox.isVisible = false
        binding.viewPagerCreditList.apply {
            adapter = CreditTabsAdapter(this@AccountCreditListActivity, tabTypes, canAddAccount)
            // With a single tab, swiping is disabled and the tab strip below is hidden.
            isUserInputEnabled = tabTypes.size > 1
        }

        binding.transferAccountCreditListTabs.isVisible = tabTypes.size > 1
        TabLayoutMediator(
                binding.transferAccountCreditListTabs,
                binding.viewPagerCreditList
        ) { tab, position ->
            tab.text = getString(tabTypes[position].title)
        }.attach()

        setupSearch()

        // The reference is null unless a new payee was just added.
        presenter.loadAccounts(pendingPayeeReference)
    }

    /** No creditor account: the message that no transfer can be made. */
    override fun onRetry() {
        binding.noTransferInfoBox.isVisible = true

        binding.noTransferInfoBox.apply {
            AccountDebitListInfo.ACCOUNT_CREDITOR_LIST.let {
                setTitle(getString(it.titleRes))
                setInformation(getString(it.infoRes))
                setImage(it.imageRes)
            }
        }
    }

    private fun onNewPayeeActivityResult(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            // The tabs are built again (a first payee adds its tab), then the accounts select the new payee by its
            // reference, which may be null if the result carries no such extra.
            pendingPayeeReference = data?.getStringExtra(TRANSFER_INTENT_PAYEE_NEW_ACTION_REF)
            // The tabs are rebuilt rather than just the accounts, and showAccounts then passes
            // pendingPayeeReference along.
            presenter.loadAccountTabs()
        }
    }

    private fun onPayeeResultCode(resultCode: Int) {
        if (resultCode == RESULT_OK) {
            presenter.loadAccounts()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // The saved-state check runs before super.onCreate.
            restartActivity()
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * With the default all-accounts position, the tab strip is hidden while searching. For
     * example, focusing the search calls this with no argument, which hides the tabs and filters
     * all accounts; any other position shows them again.
     */
    private fun refreshSearch(position: Int = TransferAccountFilter.TRANSFER_ALL_CREDITOR_ACCOUNT_FILTER.position) {
        binding.transferAccountCreditListTabs.isVisible = position != TransferAccountFilter.TRANSFER_ALL_CREDITOR_ACCOUNT_FILTER.position
        presenter.filterAccounts(binding.searchView.query.toString(), position)
    }

    private fun setupSearch() {
        binding.searchView.apply {
            // Only gaining focus triggers a refresh; losing focus does nothing.
            setOnQueryTextFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    refreshSearch()
                }
            }
            // Both a submit and each text change re-filter across all accounts, and returning true
            // marks the event as handled.
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    refreshSearch()
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    refreshSearch()
                    return true
                }
            })
        }
    }

    private fun scrollTabTo(position: Int) {
        // Passing false moves the pager straight to the page with no smooth scroll.
        binding.viewPagerCreditList.setCurrentItem(position, false)
    }

    /**
     * The adapter is an inner class so it can reach binding and the two position lists.
     */
    inner class CreditTabsAdapter(
        adapter: FragmentActivity,
        private val types: List<TransferAccountCreditType>,
        private val showLegalNotice: Boolean
    ) : FragmentStateAdapter(adapter) {

        private fun createAccountListFragment(tab: TransferAccountCreditType): AccountListFragment {
            return AccountListFragment.newInstance(
                tab.transferAccountListType,
                tab.title
            ).also {
                // Fragments are placed in page order whatever order the pager creates them in; the
                // search is then re-applied for the current page.
                val position = types.indexOf(tab)
                // The index is the count of already-created pages that come before this one. If
                // pages are created in the order 2, 0, 1, positions grow from [2] to [0, 2] to [0,
                // 1, 2].
                val index = accountListPositions.count { p -> p < position }
                accountLists.add(index, it)
                accountListPositions.add(index, position)
                // The filter is applied again for whichever page is current, now that one more
                // fragment exists.
                refreshSearch(binding.viewPagerCreditList.currentItem)
            }
        }

        override fun createFragment(position: Int): Fragment =
            when (val tab = types[position]) {
                is TransferAccountCreditType.TransferAccountCreditTypeMyAccounts -> {
                    createAccountListFragment(tab)
                }
                is TransferAccountCreditType.TransferAccountCreditTypeThirdPartAccounts -> {
                    // Unregistering first keeps the callback attached only once when the
                    // third-party page is created again.
                    binding.viewPagerCreditList.unregisterOnPageChangeCallback(tabPageChangeListener)
                    binding.viewPagerCreditList.registerOnPageChangeCallback(tabPageChangeListener)
                    createAccountListFragment(tab)
                }
            }

        /**
         * The page count is exactly the number of tab types passed in.
         */
        override fun getItemCount(): Int = types.size
    }

    /**
     * Only the third-party tab registers this listener; once registered, every page selection
     * re-filters for the current page.
     */
    class TabPageChangeListener(private val activity: AccountCreditListActivity) : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPx: Int) {}

        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageSelected(position: Int) {
            activity.refreshSearch(activity.binding.viewPagerCreditList.currentItem)
        }
    }

    companion object {
        /**
         * The key is read from the new-payee result in onNewPayeeActivityResult.
         */
        private const val TRANSFER_INTENT_PAYEE_NEW_ACTION_REF = "TRANSFER_INTENT_PAYEE_NEW_ACTION_REF"
    }
}
