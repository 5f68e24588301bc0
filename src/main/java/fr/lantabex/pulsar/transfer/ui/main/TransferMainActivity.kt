/*
 * Shows the main transfer screen and acts as the MVP view for the injected presenter. onInit
 * inflates the layout and starts a transfer session if none is active. It then tags the page load,
 * routes taps on the content and the amount field to presenter.onStart, passes navigation flags
 * derived from the launch, and requests subproducts. The presenter calls back into the view
 * callbacks, which mostly open other screens through TransferNavigator. showItems builds the menu
 * list and calls presenter.onResumed once that list has finished a layout pass, and showTitle and
 * showMessage then act on rows by adapter position.
 */
package fr.lantabex.pulsar.transfer.ui.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import fr.lantabex.pulsar.sdk.ui.promotionalinterstitial.PromotionalInterstitialDialog
import fr.lantabex.pulsar.transfer.ui.accountslimits.TransferAccountsLimitsActivity
import org.koin.android.ext.android.inject
import unnamed.setOnSafeClickListener
import unnamed.addExcludedLayouts
import unnamed.configureSoftInput
import unnamed.getStatusBarHeight
import unnamed.isNavigationShowHome

/**
 * View that displays the main transfer screen
 */
class TransferMainActivity :
    fr.lantabex.pulsar.sdk.ui.MvpActivity<unnamed.TransferMainView, unnamed.TransferMainPresenterContract>(),
    unnamed.TransferMainView {

    /**
     * The binding is created on first access, which is setContentView in onInit, and without
     * synchronization, so it must only be touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        unnamed.TransferMainBinding.inflate(layoutInflater)
    }

    override val screenType = unnamed.SessionSection.TRANSFER

    override val showToolbar = true

    override val titleResId = unnamed.HomeIds.transferMainTitle

    private val viewModel: unnamed.TransferMainPresenterContract by inject()

    /**
     * The presenter is the instance Koin injects into viewModel, so both names refer to the same
     * object.
     */
    override val presenter: unnamed.TransferMainPresenterContract get() = viewModel

    public override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        // A session is started only when none is active, so recreating the activity does not start
        // a second one.
        if (unnamed.TransferSessions.getActiveSessions(this).isEmpty()) {
            unnamed.TransferSessions.start(this)
        }
        tagger.tag("virements_application_Pageload_accueilvirement")
        setupToolbar(intent.isNavigationShowHome())
        configureSoftInput()
        binding.transferMainContent.setOnSafeClickListener { presenter.onStart() }
        binding.transferAmountLayout.transferAmountEditText.setOnSafeClickListener { presenter.onStart() }
        // savedInstanceState is null only on first creation. For example, a launch with
        // TRANSFER_TRANSFERWISE sends ptop=false and wise=true, while after a rotation both flags
        // are false and neither screen is triggered again.
        handleIntentFlags(savedInstanceState == null)
        presenter.loadSubproducts()
    }

    /**
     * No loader is shown here: after 500 ms the presenter's started flag is cleared on the main
     * thread.
     */
    override fun showProgress() {
        Handler(Looper.getMainLooper()).postDelayed({
            presenter.setStarted(false)
        }, 500L)
    }

    override fun showRetry() {
        binding.transferPtoPLoader.showResourceMessage(unnamed.ResourceStrings.transferLoaderMessage)
    }

    override fun showContent() {
        binding.transferPtoPLoader.dismiss()
    }

    /**
     * These view callbacks open onboarding or the post-enrollment conditions screen rather than
     * changing what this screen shows.
     */
    override fun showEmpty() {
        unnamed.TransferNavigator.openWiseOnBoarding(this)
    }

    override fun hideLoading() {
        unnamed.TransferNavigator.openPtoPConditionAfterEnrollment(this)
    }

    private fun handleIntentFlags(isFirstInit: Boolean) {
        // The intent's data URI is cleared before the flags are computed from navigationKey.
        intent.data = null
        presenter.onPtopVisibilityChanged(
            navigationKey == unnamed.NavigationKey.TRANSFER_PAYLIB_ENROLLMENT && isFirstInit
        )
        presenter.onWiseVisibilityChanged(
            navigationKey == unnamed.NavigationKey.TRANSFER_TRANSFERWISE && isFirstInit
        )
    }

    override fun onResume() {
        super.onResume()

        binding.transferAmountLayout.transferAmountEditText.setEditTextColors(unnamed.TransferColors.AMOUNT)
        binding.transferAmountLayout.transferAmountEditText.background =
            unnamed.DrawableResolver.getDrawable(this, unnamed.DrawableRes.AMOUNT_BACKGROUND)
    }

    override fun showItems(modelMenuList: List<unnamed.MenuEntry>) {
        val menuItems = modelMenuList.toMenuItems()
        binding.transferMainRecyclerView.adapter = unnamed.ItemAdapter(menuItems)
        binding.transferMainRecyclerView.addExcludedLayouts(unnamed.HomeLayouts.excludedLayouts)
        // A new one-shot listener is registered on every showItems call, and each one removes
        // itself after its first layout.
        binding.transferMainRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(
            OneShotLayoutListener(binding.transferMainRecyclerView, this)
        )
    }

    override fun showTitle(position: Int) {
        binding.transferMainRecyclerView.scrollToPosition(position)
    }

    /**
     * Maps each menu entry to its list item and click action.
     */
    private fun List<unnamed.MenuEntry>.toMenuItems(): List<unnamed.BaseItem<*>> = map {
        // Each entry type maps to one item. History, payee and limits entries navigate directly.
        // DefaultAppTheme becomes a title with no click action. Feature items either call the
        // presenter or open the life insurance transfer.
        when (it) {
            is unnamed.HistoryEntry -> unnamed.EntryItem(it) {
                goToTransferHistory()
            }
            is unnamed.FallbackPage -> unnamed.EntryItem(it) {
                goToPayeeList()
            }
            is unnamed.DefaultItem -> unnamed.EntryItem(it) {
                goToLimitsConsultation()
            }
            is unnamed.DefaultAppTheme -> unnamed.TitleItem(it)
            is unnamed.TransferEntry -> unnamed.TransferFeatureItem(it) { presenter.startEnrollment() }
            is unnamed.PaymentEntry -> unnamed.TransferFeatureItem(it) { presenter.onDetach() }
            is unnamed.DefaultTextStyle -> unnamed.TransferFeatureItem(it) { goToLifeInsuranceTransfer() }
            is unnamed.DefaultSettingsScreen -> unnamed.TransferFeatureItem(it) { presenter.openOnboarding() }
        }
    }

    override fun showMessage(position: Int) {
        // The view holder is null when the row at that position is not currently laid out, and in
        // that case no interstitial is shown.
        val view = binding.transferMainRecyclerView.findViewHolderForAdapterPosition(
            position
        )?.itemView

        if (view != null) {
            val focusView = unnamed.FocusView(
                view = view,
                focusHorizontalAlign = unnamed.Alignment2.CENTER,
                focusVerticalAlign = unnamed.VerticalAlignment.CENTER,
                statusBarHeight = getStatusBarHeight()
            )
            val highlighter = unnamed.FocusHighlightDrawer(focusView)
            // Closing the dialog does nothing, and its action opens the life insurance transfer.
            PromotionalInterstitialDialog.show(
                activity = this@TransferMainActivity,
                title = unnamed.StringResources.getString(unnamed.ResourceStrings.lifeInsuranceInterstitialTitle),
                highlighter = highlighter,
                description = unnamed.StringResources.getString(unnamed.ResourceStrings.lifeInsuranceInterstitialMessage),
                actionClose = {
                },
                action = {
                    goToLifeInsuranceTransfer()
                }
            )
        }
    }

    /**
     * The amount layout and its title are passed as shared elements for the creation screen's
     * transition.
     */
    override fun onSubmit() {
        unnamed.TransferNavigator.openCreationWithSharedElements(
            this,
            binding.transferAmountLayout,
            binding.transferAmountTitle
        )
    }

    override fun onRefresh() {
        unnamed.TransferNavigator.openWiseQuote(this)
    }

    override fun onBack() {
        unnamed.TransferNavigator.openPtoPCreationWithSharedElements(
            this,
            binding.transferAmountLayout,
            binding.transferAmountTitle
        )
    }

    fun goToTransferHistory() = unnamed.TransferNavigator.openTransferHistory(this)

    fun goToPayeeList() = unnamed.TransferNavigator.openPayeeList(this)

    /**
     * The limits screen is started with an explicit Intent and a null options bundle instead of
     * through TransferNavigator.
     */
    fun goToLimitsConsultation() = startActivity(
        Intent(this, TransferAccountsLimitsActivity::class.java), null
    )

    fun goToLifeInsuranceTransfer() = unnamed.TransferNavigator.openLifeInsurance(this)

    /**
     * The listener holds the view and the activity until its first layout callback removes it.
     */
    private class OneShotLayoutListener(
        private val view: View,
        private val activity: TransferMainActivity
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener is removed before notifying, so onResumed runs once per showItems
            // call instead of on every later layout pass.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            activity.presenter.onResumed()
        }
    }
}
