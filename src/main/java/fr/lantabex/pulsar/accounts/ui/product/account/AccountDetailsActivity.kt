/*
 * Shows one account's details screen: header fields, balance and a tab pager whose pages come from
 * the view model's state. The account id from the launching intent is passed to the Koin view
 * model and used as the shared element's transition name. A Material container transform plays on
 * enter and on return, each with its own status bar fade, and the end of the enter transform sets
 * off the first load. Each emitted AccountDetailsState rebinds the header, the balance and the
 * tabs, while effects close the screen or show a survey dialog.
 */
package fr.lantabex.pulsar.accounts.ui.product.account

import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.transition.Transition
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.ui.product.account.AccountDestination.Default
import fr.lantabex.pulsar.accounts.ui.product.account.AccountDestination.Home
import fr.lantabex.pulsar.accounts.ui.product.account.AccountDestination.Manage
import fr.lantabex.pulsar.accounts.ui.product.account.AccountDestination.TransactionCurrency
import fr.lantabex.pulsar.accounts.ui.product.account.AccountDestination.TransactionHistory
import fr.lantabex.pulsar.accounts.ui.product.account.AccountDestination.TransactionHistoryLight
import fr.lantabex.pulsar.accounts.ui.product.account.actions.AccountActionsFragment
import fr.lantabex.pulsar.accounts.ui.product.account.specifications.AccountSpecificationsFragment
import fr.lantabex.pulsar.accounts.ui.product.currency.TransactionHistoryFragment
import fr.lantabex.pulsar.accounts.ui.product.history.augmented.TransactionHistoryFragment as HistoryFragment
import fr.lantabex.pulsar.accounts.ui.product.history.augmented.HistoryItem
import fr.lantabex.pulsar.accounts.ui.product.history.classic.TransactionHistoryFragment as LightTransactionHistoryFragment
import fr.lantabex.pulsar.accounts.ui.product.upcoming.TransactionUpcomingFragment
import fr.lantabex.pulsar.accountssdk.ui.utils.showSurveyDialog
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AccountDetailsBinding
import unnamed.AccountDetailsState
import unnamed.AccountInformation
import unnamed.FinishEffect
import unnamed.HeaderBalance
import unnamed.SearchFilterHolder
import unnamed.SurveyEffect
import unnamed.applyIf
import unnamed.getColorFromAttr
import unnamed.setBalance
import unnamed.setStatusText
import unnamed.setTextColorValue
import unnamed.setTranslucentBars
import unnamed.withAlpha

internal class AccountDetailsActivity : MviActivity() {

    /**
     * Lazy without locking, so it is only read on the main thread; its first read is the
     * setContentView in onCreate.
     */
    private val binding: AccountDetailsBinding by lazy(LazyThreadSafetyMode.NONE) {
        AccountDetailsBinding.inflate(layoutInflater)
    }

    // Read from the intent extras; fails if the account id is missing
    private val accountId: String by lazy {
        val extras = intent?.extras
        val value = extras?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("EXTRA_ACCOUNT_ID", String::class.java)
            } else {
                it.get("EXTRA_ACCOUNT_ID") as? String
            }
        }
        value ?: error("Missing intent parameter for key: EXTRA_ACCOUNT_ID")
    }

    /**
     * Koin passes accountId into the view model's construction, so a missing extra fails on first
     * access here too.
     */
    private val viewModel: AccountDetailsViewModel by viewModel { parametersOf(accountId) }

    /**
     * Stays false until the enter transition ends, so the first onResume does not load while that
     * transition runs; the first load then comes from onTransitionEnd, and each later resume
     * reloads. Opened without a shared element, no transition runs and the first resume loads.
     */
    private var refreshOnResume: Boolean = false

    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Theme attribute whose resolved color is faded in and out by applyAnimatedStatusBarColor.
     */
    private val statusBarColorAttr = android.R.attr.statusBarColor

    /**
     * Its 400 ms status bar fade matches the 400 ms of enterTransition, so both end together.
     */
    private val enterTransitionListener = object : Transition.TransitionListener {

        override fun onTransitionStart(transition: Transition) {
            animateStatusBar(durationMs = 400L)
        }

        override fun onTransitionResume(transition: Transition) {
            // nothing
        }

        override fun onTransitionPause(transition: Transition) {
            // nothing
        }

        override fun onTransitionCancel(transition: Transition) {
            // nothing
        }

        // Switches refreshOnResume on and makes the first load, which onResume held back while the
        // transition ran.
        override fun onTransitionEnd(transition: Transition) {
            refreshOnResume = true
            viewModel.load()
        }
    }

    /**
     * Targets the content view, which setupSharedElementTransition gives the per-account
     * transition name.
     */
    private val enterTransition: Transition =
        MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
            duration = 400L
            addListener(enterTransitionListener)
        }

    /**
     * Only the start of the return transition matters: it fades the status bar color out over the
     * transition's 300 ms.
     */
    private val returnTransitionListener = object : Transition.TransitionListener {

        override fun onTransitionStart(transition: Transition) {
            animateStatusBar(animateToBlack = true, durationMs = 300L)
        }

        override fun onTransitionResume(transition: Transition) {
            // nothing
        }

        override fun onTransitionPause(transition: Transition) {
            // nothing
        }

        override fun onTransitionCancel(transition: Transition) {
            // nothing
        }

        override fun onTransitionEnd(transition: Transition) {
            // nothing
        }
    }

    private val returnTransition: Transition =
        MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
            duration = 300L
            addListener(returnTransitionListener)
        }

    /**
     * The transition setup runs before super.onCreate and setContentView because window features
     * must be requested before any content is added.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setupSharedElementTransition()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTranslucentBars(translucentStatusBar = true, translucentNavigationBar = false)
    }

    override fun onResume() {
        super.onResume()
        // A reload happens here either after the enter transition has ended once, or when no
        // activity transition is running at all.
        if (refreshOnResume || !isActivityTransitionRunning) viewModel.load()
    }

    override fun onStop() {
        super.onStop()
        // Once stopped, neither transition can fire these listeners again, so later transitions
        // neither fade the status bar nor make a load.
        enterTransition.removeListener(enterTransitionListener)
        returnTransition.removeListener(returnTransitionListener)
    }

    override fun navigateBack() {
        viewModel.onBackPressed()
    }

    /** Left by the system's back too: the shared search filter goes with the screen, as the card's does. */
    override fun releaseSession() {
        get<SearchFilterHolder>().resetFilter()
        super.releaseSession()
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        observeStates(viewModel) { state ->
            if (state is AccountDetailsState) {
                bindAccountDetails(state.information)
                bindBalance(state.balance)
                bindTabs(state.tabs)
            }
        }

        observeEffects(viewModel) { effect ->
            when (effect) {
                is FinishEffect -> finishScreen()
                is SurveyEffect -> {
                    // Cancelling the survey closes the screen the same way FinishEffect does.
                    showSurveyDialog(
                        activity = this,
                        configuration = get(),
                        url = effect.surveyTag,
                        cancelAction = { finishScreen() }
                    )
                }
            }
        }
    }

    /**
     * Clears the shared search filter, then calls the superclass navigateBack; the override in
     * this class would instead hand the back press to the view model again.
     */
    private fun finishScreen() {
        val holder: SearchFilterHolder = get()
        holder.resetFilter()
        super.navigateBack()
    }

    /**
     * Animates an int from 0 to 255; each frame recolors the status bar through
     * applyAnimatedStatusBarColor.
     */
    private fun animateStatusBar(animateToBlack: Boolean = false, durationMs: Long) {
        ValueAnimator.ofInt(0, 255)
            .setDuration(durationMs)
            .apply {
                addUpdateListener { animation -> applyAnimatedStatusBarColor(animateToBlack, animation) }
                start()
            }
    }

    private fun applyAnimatedStatusBarColor(inverseAlpha: Boolean, animation: ValueAnimator) {
        // With inverseAlpha set, AlphaInverter is passed to applyIf, so the animated value v
        // becomes 255 - v: halfway, 128 gives 127, and the bar fades out instead of in.
        val alpha = (animation.animatedValue as Int).applyIf(inverseAlpha, AlphaInverter)
        val color = getColorFromAttr(statusBarColorAttr)
        window.statusBarColor = color.withAlpha(alpha)
    }

    /**
     * The transition name is built from accountId, giving each account its own; the launching
     * screen's shared view must carry the same name for the container transform to pair the two.
     */
    private fun setupSharedElementTransition() {
        window.requestFeature(android.view.Window.FEATURE_ACTIVITY_TRANSITIONS)
        val identifier: String = getString(R.string.accounts_shared_element_transition, accountId)
        ViewCompat.setTransitionName(findViewById<View>(android.R.id.content), identifier)
        setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        window.sharedElementEnterTransition = enterTransition
        window.sharedElementReturnTransition = returnTransition
    }

    private fun bindAccountDetails(account: AccountInformation) {
        with(binding) {
            titleText.text = account.label.resolveToString(this@AccountDetailsActivity)
            subtitleText.text = account.bankAndAccountNumber.resolveToString(this@AccountDetailsActivity)
            detailText.text = account.balanceDate.resolveToString(this@AccountDetailsActivity)
            ownerText.text = account.ownerName
            // INVISIBLE rather than GONE keeps the owner label's space in the layout when the
            // owner name is empty.
            ownerLabel.visibility = if (account.ownerName.isNotEmpty()) View.VISIBLE else View.INVISIBLE

            upcomingLabel.visibility = if (account.upcomingMessage == null) View.GONE else View.VISIBLE
            // upcomingMessage is a string resource id; the label text is only set when it is
            // present, and is otherwise hidden by the line above.
            account.upcomingMessage?.apply { upcomingLabel.text = getString(this) }
            upcomingAmount.setStatusText(account.upcomingAmount)

            encoursLabel.visibility = if (account.outstandingAmount == null) View.GONE else View.VISIBLE
            // Each label is hidden when its amount is null, but setStatusText is still called with
            // that null value.
            encoursCarte.setStatusText(account.outstandingAmount)

            overdraftLabel.visibility = if (account.authorizedOverdraft == null) View.GONE else View.VISIBLE
            overdraftAmount.setStatusText(account.authorizedOverdraft)
        }
    }

    /**
     * The shimmer is shown first on every state. With a balance, the block given to stopAfterCycle
     * writes the amount, its color attribute and its visibility; with null, the amount is hidden
     * and the shimmer stopped at once.
     */
    private fun bindBalance(operationBalance: HeaderBalance?) = with(binding) {
        amountShimmering.visibility = View.VISIBLE
        operationBalance?.let {
            amountShimmering.stopAfterCycle {
                amount.setBalance(it)
                amount.setTextColorValue(it.amount.colorAttr)
                amount.visibility = View.VISIBLE
            }
        } ?: run {
            amount.visibility = View.GONE
            amountShimmering.stopShimmer()
        }
    }

    private fun bindTabs(tabs: List<AccountDestination>) {
        // The old mediator is detached before the adapter is replaced, so only the new one links
        // tabLayout to viewPager. Every state builds a new adapter, and with it new page
        // fragments.
        tabLayoutMediator?.detach()
        binding.viewPager.adapter = TabsAdapter(this, tabs)

        // With zero or one tab the tab strip is hidden and only the pager shows.
        binding.tabLayout.isVisible = tabs.size > 1
        // The mediator is created after the adapter is set, because attach reads the pager's
        // adapter to build the tabs.
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tabs, tab, position)
        }.also { it.attach() }
    }

    private fun configureTab(tabs: List<AccountDestination>, tab: TabLayout.Tab, position: Int) {
        tab.text = getString(tabs[position].titleRes)
    }

    /**
     * An inner class so Home and Default pages can use the activity's accountId; the other
     * destinations carry their own ids.
     */
    inner class TabsAdapter(activity: FragmentActivity, private val tabTypes: List<AccountDestination>) :
        FragmentStateAdapter(activity) {

        override fun getItemCount(): Int = tabTypes.size

        /**
         * The when has no else branch, so each AccountDestination case must be listed; a new
         * destination type will not compile until it is mapped to a fragment here.
         */
        override fun createFragment(position: Int): Fragment =
            when (val tab = tabTypes[position]) {
                Home -> AccountSpecificationsFragment.newInstance(accountId = accountId)
                Default -> TransactionUpcomingFragment.newInstance(accountId = accountId)
                is TransactionCurrency -> TransactionHistoryFragment.newInstance(
                    accountId = tab.accountId,
                    entityCode = tab.entityCode
                )
                is TransactionHistoryLight -> LightTransactionHistoryFragment.create(accountCoreId = tab.accountCoreId)
                is TransactionHistory -> HistoryFragment.newInstance(
                    transactionsHistoryInput = HistoryItem.Account(
                        pfmId = tab.accountPfmId ?: "",
                        isPro = tab.isPro,
                        isAggregated = tab.isAggregated,
                        tagArguments = tab.tagArguments
                    ),
                    isPfmSynchronized = tab.isPfmSynchronized
                )
                is Manage -> AccountActionsFragment.newInstance(accountActionsInput = tab.accountActionsInput)
            }
    }

    companion object {

        /**
         * Maps an alpha value v in 0..255 to 255 - v, used to turn the 0 to 255 animation into a
         * fade-out.
         */
        private object AlphaInverter : (Int) -> Int {
            override fun invoke(value: Int) = 255 - value
        }
    }
}
