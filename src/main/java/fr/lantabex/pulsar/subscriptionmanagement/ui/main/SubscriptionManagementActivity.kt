/*
 * Hosts the subscription management screen, a ViewPager2 of tabs whose item list the presenter
 * supplies through showItems, with the pager adapter building one fragment per item. The presenter
 * is created on first access with the notification flag read from the launch intent, and the
 * page-change callback sends page selections back to it. Reload requests go to the presenter on
 * resume, on refresh and on busy changes. The presenter answers through showTab for the requests
 * badge, showError or showEmptyState. Dismiss and confirm calls are relayed to the requests
 * fragment, either the one the adapter built or one the fragment manager restored.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.main

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.subscriptionmanagement.ui.main.fragment.myrequests.MyRequestsFragment
import fr.lantabex.pulsar.subscriptionmanagement.ui.main.fragment.offers.categories.OffersCategoriesFragment
import kotlin.collections.firstOrNull
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.DeeplinkDestination
import unnamed.ProgressListener
import unnamed.ActionCallbacks
import unnamed.R
import unnamed.SubscriptionMainView
import unnamed.SubscriptionFeature
import unnamed.SubscriptionManagementViewPagerItem
import unnamed.SubscriptionManagementBinding
import unnamed.NavigationKey
import unnamed.hasFeature

class SubscriptionManagementActivity : MvpActivity<SubscriptionMainView, SubscriptionPresenter>(),
    SubscriptionMainView, ProgressListener {

    /**
     * Koin resolves the presenter lazily, so isFromNotification is read from the intent only when
     * the presenter is first used.
     */
    override val presenter: SubscriptionPresenter by inject { parametersOf(isFromNotification) }

    override val layoutId = R.layout.activity_subscription_management

    override val showToolbar = true

    /**
     * The MyRequestsFragment created by the pager adapter. It stays null until that page is built;
     * a page restored by the pager is looked up in the fragment manager instead.
     */
    private var host: ActionCallbacks? = null

    /**
     * Captured by configureTab when the mediator sets up the requests tab; until then showTab has
     * no badge to update.
     */
    private var myRequestsTab: TabLayout.Tab? = null

    /**
     * Kept so onDestroy can unregister the same callback instance that showItems registered.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * NONE skips synchronization, so the binding must only be touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SubscriptionManagementBinding.inflate(layoutInflater)
    }

    /**
     * Falls back to an empty string when the intent has no extras or the request id extra is
     * missing or not a String. API 33 and later use the typed getter.
     */
    private val requestId: String by lazy {
        val extras = intent?.extras
        val value = if (extras == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            extras.getParcelable(MY_REQUEST_ID, String::class.java)
        } else {
            extras.get(MY_REQUEST_ID) as? String
        }
        value ?: ""
    }

    /**
     * False unless the launch intent carries a Boolean under the notification key.
     */
    private val isFromNotification: Boolean by lazy {
        val extras = intent?.extras
        val value = if (extras == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            // boxed class, so the type check matches the stored Boolean
            extras.getParcelable(IS_FROM_NOTIFICATION, Boolean::class.javaObjectType)
        } else {
            extras.get(IS_FROM_NOTIFICATION) as? Boolean
        }
        value ?: false
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true, false)
    }

    override fun showItems(itemList: List<SubscriptionManagementViewPagerItem>) {
        // Each call installs a new adapter built from the given list, the request id and the
        // notification flag.
        binding.viewPager.adapter = SubscriptionPagerAdapter(this, itemList, requestId, isFromNotification)

        // The mediator calls configureTab once per position to label each tab and capture the
        // requests tab.
        TabLayoutMediator(
            binding.tabLayoutSubscriptionManagementMain,
            binding.viewPager
        ) { tab, position ->
            configureTab(itemList, tab, position)
        }.attach()

        // Keeps every page within reach offscreen. For example, three items keep up to three pages
        // on each side of the current one, so every page fragment is built, not only the visible
        // one.
        binding.viewPager.offscreenPageLimit = itemList.size
        val callback = SubscriptionPageChangeListener(itemList, this)
        pageChangeCallback = callback
        binding.viewPager.registerOnPageChangeCallback(callback)

        // Opens the requests page only when the deep link's tab parameter equals the first
        // parameter value of the requests hub destination and the requests feature is enabled.
        val tab = DeeplinkDestination.getDeeplinkParam(intent, "tab")
        if (tab == DeeplinkDestination.ACCOUNT_MY_REQUEST_HUB.params?.firstOrNull()?.second &&
            configuration.hasFeature(SubscriptionFeature.MY_REQUESTS_FEATURE)) {
            binding.viewPager.currentItem = itemList.indexOf(SubscriptionManagementViewPagerItem.MY_REQUESTS)
        }
    }

    private fun configureTab(itemList: List<SubscriptionManagementViewPagerItem>, tab: TabLayout.Tab,
        position: Int) {
        // Position indexes the same list the adapter was built from, so tab labels match their
        // pages.
        val subscriptionTab = itemList[position]
        tab.text = subscriptionTab.getLabel()
        if (subscriptionTab == SubscriptionManagementViewPagerItem.MY_REQUESTS) {
            myRequestsTab = tab
        }
        // Runs for every tab the mediator configures, so a notification launch keeps moving the
        // pager to the requests page while the tabs are set up.
        if(isFromNotification) {
            binding.viewPager.currentItem = itemList.indexOf(SubscriptionManagementViewPagerItem.MY_REQUESTS)
        }
    }

    override fun showError() {
        // Only the tab strip is hidden; the pager itself stays visible.
        binding.tabLayoutSubscriptionManagementMain.visibility = View.GONE
    }

    override fun refreshContent() {
        presenter.reloadMyRequestsAndCounter(reload = true)
    }

    /**
     * Does nothing until the requests tab has been captured. After that, the badge is created on
     * first use, then updated with the count and shown.
     */
    override fun showTab(count: Int) {
        myRequestsTab?.orCreateBadge?.run {
            number = count
            isVisible = true
        }
    }

    override fun showEmptyState() {
        // The activity finishes right after navigating, so it is removed from the back stack.
        navigator.navigateTo(this, NavigationKey.COMING_SOON)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Non-null only if showItems ran, so a screen that never received items skips
        // unregistering.
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
    }

    override fun setBusy(busy: Boolean) {
        // The busy flag is passed straight through as the reload argument.
        presenter.reloadMyRequestsAndCounter(busy)
    }

    override fun showLoading() {
        // Relayed to the requests fragment as a dismiss; nothing happens when no such fragment
        // exists.
        currentHost()?.onDismiss()
    }

    override fun goBack() {
        currentHost()?.onConfirm()
    }

    /**
     * Prefers the fragment the adapter built, then the first MyRequestsFragment held by the
     * fragment manager, as after a recreation. Returns null when neither exists.
     */
    private fun currentHost(): ActionCallbacks? =
        host ?: supportFragmentManager.fragments.filterIsInstance<MyRequestsFragment>().firstOrNull()

    override fun onResume() {
        super.onResume()
        // Reloads with reload left at false every time the screen resumes.
        presenter.reloadMyRequestsAndCounter()
    }

    inner class SubscriptionPagerAdapter(
        fragmentActivity: FragmentActivity,
        private val items: List<SubscriptionManagementViewPagerItem>,
        private val requestId: String,
        private val isFromNotification: Boolean
    ) : FragmentStateAdapter(fragmentActivity) {

        /**
         * True when the pager has exactly one page, and that page then receives the flag as its
         * title or first argument.
         */
        private var isSingleItem = items.size == 1

        override fun createFragment(position: Int): Fragment =
            when (items[position]) {
                // Creating the requests page also stores it as host for the dismiss and confirm
                // relays.
                SubscriptionManagementViewPagerItem.MY_REQUESTS ->
                    MyRequestsFragment.newInstance(
                        displayTitle = isSingleItem,
                        requestId = requestId,
                        isFromNotification = isFromNotification
                    ).also { host = it }

                else -> OffersCategoriesFragment.newInstance(isSingleItem, items[position])
            }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        /**
         * Intent extra keys read by requestId and isFromNotification.
         */
        private const val MY_REQUEST_ID = "MY_REQUEST_ID"
        private const val IS_FROM_NOTIFICATION = "IS_FROM_NOTIFICATION"
    }
}
