/*
 * Transfer home screen. After onInit sets up the layout, the presenter drives it through
 * TransferBlueMainView, asking it to show the menu list, point a promotional interstitial at a
 * list item, or open other transfer screens. Two actions read an optional debit account from the
 * launching intent; when it is present they go straight to a prefilled flow instead of the generic
 * one.
 */
package fr.lantabex.pulsar.transferblueb2b.ui.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver

import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.ui.promotionalinterstitial.PromotionalInterstitialDialog

import org.koin.android.ext.android.inject

import unnamed.Message
import unnamed.ActivityTransferBlueMainBinding
import unnamed.Alignment2
import unnamed.FocusHighlightDecoration
import unnamed.FocusView
import unnamed.HomeIds
import unnamed.InstantPaymentExtras
import unnamed.ItemAdapter
import unnamed.MainScreenView
import unnamed.NavigationKey
import unnamed.NewFeatureViewHolder
import unnamed.ResourceStrings
import unnamed.SessionSection
import unnamed.TransferNavigator
import unnamed.VerticalAlignment
import unnamed.addDecoration
import unnamed.configureSoftInput
import unnamed.debitListIntent
import unnamed.getStatusBarHeight
import unnamed.isNavigationShowHome
import unnamed.openTransferCreation
import unnamed.operationTraysIntent
import unnamed.setOnSafeClickListener
import unnamed.startInstantPayment

class TransferBlueMainActivity : MvpActivity<TransferBlueMainView, MainScreenView>(), TransferBlueMainView {

    override val screenType: SessionSection = SessionSection.TRANSFER
    /** A destination of the bottom navigation, shown with it (as the More menu is). */
    override val hasFooter = true
    override val showToolbar = true

    private val binding: ActivityTransferBlueMainBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityTransferBlueMainBinding.inflate(layoutInflater) }

    override val titleResId: Int = HomeIds.transfer_main_title

    /**
     * Injected lazily from Koin on first use.
     */
    override val presenter by inject<MainScreenView>()

    override fun onInit(savedInstanceState: Bundle?) {
        // Content is set first so that the views used below belong to the displayed layout.
        this.setContentView(binding.root)
        tracker.tag("virements_application_Pageload_accueilvirement")

        configureToolbar(intent.isNavigationShowHome(), false)
        configureSoftInput()
        binding.transferMainContent.setOnSafeClickListener {
            presenter.navigateBack()
        }
        // The state view shows this text until showMenu hides it.
        binding.transferMainStateView.showRes(ResourceStrings.transfer_main_state_text)
    }

    override fun showPromotionalInterstitial(
        position: Int,
        title: Message,
        message: Message,
        action: () -> Unit,
        actionClose: () -> Unit
    ) {
        // findViewHolderForAdapterPosition returns null when that item is not laid out, and in
        // that case no dialog is shown.
        val focusView = binding.transferMainRecyclerView.findViewHolderForAdapterPosition(position)?.itemView?.let {
            FocusView(it, Alignment2.CENTER, VerticalAlignment.CENTER, statusBarHeight = getStatusBarHeight())
        }

        focusView?.let {
            PromotionalInterstitialDialog.show(this, title, FocusHighlightDecoration(it), message, action = action, actionClose = actionClose)
        }
    }

    override fun refreshAfterDelay() {
        // Posted to the main looper, so the loading flag is cleared on the UI thread 500 ms later.
        Handler(Looper.getMainLooper()).postDelayed({
            presenter.setLoading(false)
        }, 500)
    }

    override fun openPayeeList() {
        navigator.navigate(this, NavigationKey.TRANSFER_PAYEE_LIST)
    }

    override fun openHelp() = TransferNavigator.openTransferHistory(this)
    override fun openAccountSettings() = startActivity(operationTraysIntent())

    /**
     * With a non-empty debit account id in the intent, this starts the instant payment with that
     * id and its isEuro flag. Otherwise it opens the debit list.
     */
    override fun openHomeOrDeepLink() = readIntentExtra()?.let {
        startInstantPayment(it.first,  it.second)
    } ?: run {
        startActivity(debitListIntent(this))
    }

    /**
     * Returns null when the debit account id is empty, whatever isEuro says. For id "A1" and
     * isEuro true it returns ("A1", true).
     */
    private fun readIntentExtra(): Pair<String, Boolean>? {
            val debitAccountId = InstantPaymentExtras.readInstantPaymentDebitAccountId(intent)
            val isEuro = InstantPaymentExtras.readInstantPaymentIsEuro(intent)

        return if (debitAccountId.isEmpty()) null else
            debitAccountId to isEuro
    }


    /**
     * Uses the same intent check as openHomeOrDeepLink, but opens transfer creation prefilled with
     * the account, or the plain creation screen when there is none.
     */
    override fun navigateToAccounts() =
        readIntentExtra()?.let {
            openTransferCreation(this, it.first,  it.second)
        } ?: TransferNavigator.openCreation(this)

    /**
     * The adapter and decoration are set inside the block given to hide. The layout listener
     * removes itself before calling showProgress, so the presenter is notified once, at the list's
     * first layout after the adapter is set.
     */
    override fun showMenu(adapterMenuList: List<NewFeatureViewHolder>) = binding.transferMainStateView.hide {
        binding.transferMainRecyclerView.adapter = ItemAdapter(adapterMenuList)
        binding.transferMainRecyclerView.addDecoration()
        binding.transferMainRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.transferMainRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    presenter.showProgress()
                }
            }
        )
    }
}
