/*
 * Shows transfer history in two swipeable tabs, plain transfers at position 0 and standing
 * transfers at position 1, and forwards user actions to an injected presenter that drives the
 * screen back through the view methods. onInit builds the binding, both fragments and the pager
 * adapter; these lateinit fields must exist before the presenter calls showTransactionSections or
 * showTransactionDetails. Results from launched flows either reload history with a returned
 * reference or restart the whole activity.
 */
package fr.lantabex.pulsar.transfer.ui.history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.transfer.ui.history.list.TransferHistoryListFragment
import fr.lantabex.pulsar.transfer.ui.history.standinglist.TransferHistoryStandingListFragment
import org.koin.android.ext.android.inject
import unnamed.MainScreenBinding
import unnamed.ResourceStrings
import unnamed.WeakFragmentStateAdapter
import unnamed.TransferBottomSheetBinding
import unnamed.TransferHistoryView
import unnamed.LayoutMode
import unnamed.TransferNavigator
import unnamed.restartActivity
import unnamed.createViewDialog

class TransferHistoryActivity : MvpActivity<TransferHistoryView, TransferHistoryPresenter>(), TransferHistoryView {

    /**
     * NONE skips locking, which holds only while the binding is touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { MainScreenBinding.inflate(layoutInflater) }
    override val presenter: TransferHistoryPresenter by inject()

    private lateinit var sectionsPagerAdapter: WeakFragmentStateAdapter
    private lateinit var transferHistoryListFragment: TransferHistoryListFragment
    private lateinit var transferHistoryStandingListFragment: TransferHistoryStandingListFragment
    /**
     * Null until the first showTransactionSections call, so that first call has nothing to detach.
     */
    private var tabMediator: TabLayoutMediator? = null

    /**
     * On RESULT_OK the reference extra is passed on; a missing intent, extras or key gives
     * loadHistory(null).
     */
    private val newTransferLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            presenter.loadHistory(result.data?.extras?.getString("TRANSFER_INTENT_NEW_TRANSFER_ACTION_REF"))
        }
    }

    // Restarts the screen when the launched flow asks for the history to be reloaded
    val reloadLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK &&
                result.data?.getStringExtra("TRANSFER_ACTION") == "TRANSFER_RELOAD_HISTORY"
            ) {
                restartActivity()
            }
        }

    override fun showTransactionDetails(position: Int, typeList: LayoutMode) {
        // SIMPLE maps to tab 0 and STANDING to tab 1; the tab switches before scrolling so the
        // visible list is the one that scrolls, and other modes do nothing.
        when (typeList) {
            LayoutMode.SIMPLE -> {
                selectTab(0)
                transferHistoryListFragment.scrollToItem(position)
            }
            LayoutMode.STANDING -> {
                selectTab(1)
                transferHistoryStandingListFragment.scrollToItem(position)
            }
            else -> Unit
        }
    }

    override fun showTransactionSections(transferList: List<TransferListUIModel>, standingTransferList: List<TransferListUIModel>) {
        // Both casts need the presenter to pass ArrayList instances; any other List implementation
        // throws ClassCastException here.
        transferHistoryListFragment.setTransfers(transferList as ArrayList<TransferListUIModel>)
        transferHistoryStandingListFragment.setStandingTransfers(standingTransferList as ArrayList<TransferListUIModel>)
        binding.viewPager.adapter = sectionsPagerAdapter
        // Detaching the old mediator before attaching a new one keeps the tab layout from being
        // bound twice, since this method can run on every reload.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                // Any position other than 0 gets the standing title, so only two tabs are
                // labelled.
                0 -> ResourceStrings.historyTabTransfers
                else -> ResourceStrings.historyTabStandingTransfers
            }.run { getString(this) }
        }.also { it.attach() }
    }

    override fun onViewReady(savedState: Bundle?) {
        super.onViewReady(savedState)
        // With saved state the screen restarts instead of reusing restored fragments; the
        // presenter is still told about page 0 afterwards.
        if (savedState != null) restartActivity()
        presenter.onPageSelected(0)
    }

    override fun onInit(savedState: Bundle?) {
        setContentView(binding.root)
        initToolbar(true)
        binding.button.setOnClickListener { presenter.onNewTransferRequested() }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Fires for swipes and for selectTab changes alike.
                presenter.onPageSelected(position)
            }
        })

        transferHistoryListFragment = TransferHistoryListFragment()
        transferHistoryStandingListFragment = TransferHistoryStandingListFragment()
        sectionsPagerAdapter = WeakFragmentStateAdapter(this)
        // This order is expected to line up with tab indexes 0 and 1 used by
        // showTransactionDetails and the tab titles.
        sectionsPagerAdapter.addFragment(transferHistoryListFragment, 0)
        sectionsPagerAdapter.addFragment(transferHistoryStandingListFragment)
    }

    /**
     * Shows the loader message, then hides the pager, card and tabs together.
     */
    override fun showError() = binding.contentLoadingProgressBar
        .showRes(ResourceStrings.historyLoaderMessage)
        .run { updateVisibility(false) }

    override fun setFilterEnabled(enabled: Boolean) {
        // A new sheet and dialog are built on every call, and each button dismisses the dialog
        // before reaching the presenter.
        val bindingBottomSheet = TransferBottomSheetBinding.inflate(layoutInflater)
        val dialog = createViewDialog(this, bindingBottomSheet.root)
        bindingBottomSheet.addTransferButton.setOnClickListener {
            dialog.dismiss()
            presenter.onAddTransferRequested()
        }
        bindingBottomSheet.buttonNewTransferPaylib.setOnClickListener {
            dialog.dismiss()
            presenter.onStandingTransferRequested()
        }
        // The standing-transfer option is visible only when enabled is true.
        bindingBottomSheet.buttonNewTransferPaylib.visibility = if (enabled) View.VISIBLE else View.GONE
        bindingBottomSheet.dismissButton.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun hideError() = binding.contentLoadingProgressBar
        .hide { updateVisibility(true) }

    override fun showLoader() = binding.toasterLoadingProgressBar.dismiss()

    override fun hideLoader() = TransferNavigator.startPtoPConditionAfterEnrollment(this)

    override fun showEmptyHistory() =
        binding.toasterLoadingProgressBar.showResourceMessage(ResourceStrings.ptoPLoaderMessage)

    override fun showFilters() =
        TransferNavigator.openCreationForResult(this, newTransferLauncher)

    override fun scrollToTop() = TransferNavigator.openPtoPTransferCreation(this)

    /**
     * The three views always share one visibility state.
     */
    private fun updateVisibility(isVisible: Boolean) {
        binding.viewPager.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.cardView.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.tabLayout.visibility = if (!isVisible) View.GONE else View.VISIBLE
    }

    private fun selectTab(position: Int) {
        binding.viewPager.currentItem = position
        // Offset 0 with true moves the indicator fully and updates the selected tab state to match
        // the pager.
        binding.tabLayout.setScrollPosition(position, 0f, true)
    }

}
