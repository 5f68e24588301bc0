/*
 * Drives an account summary screen: a header with a title, logo and coach and notification icons,
 * above a shimmer placeholder that gives way to a tabbed ViewPager2 of pages. The activity serves
 * as the view for the injected ReportView presenter. The presenter pushes the title, icon
 * settings, page items and loading, empty and error states in. Icon clicks, page selections and
 * the result of the notification screen go back to it. Window transitions and edge-to-edge drawing
 * are set up before the superclass's onCreate, and each showItems call replaces the adapter, tab
 * mediator and page listener.
 */
package fr.lantabex.pulsar.accounts.ui.synthesis

import android.animation.ObjectAnimator
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RotateDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import fr.lantabex.pulsar.accounts.ui.synthesis.account.SynthesisAccountFragment
import fr.lantabex.pulsar.accounts.ui.synthesis.customize.CustomizeFragment
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.resolveMessageDisplay
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import unnamed.Message
import unnamed.AccountListPagerItem
import unnamed.ActivityNavigator2
import unnamed.CardIds
import unnamed.Dimens
import unnamed.Drawables
import unnamed.EmptyCategoryState
import unnamed.LoaderHelper
import unnamed.ReportView
import unnamed.TabPagerItem
import unnamed.ScreenView8
import unnamed.SessionSection
import unnamed.SettingsSection
import unnamed.SynthesisBinding
import unnamed.UnavailableMessage
import unnamed.UnavailableMessageFragment

internal class SynthesisActivity : MvpActivity<ScreenView8, ReportView>(), ScreenView8 {

    override val screenType = SessionSection.ACCOUNT
    /** A destination of the bottom navigation, shown with it (as the More menu is). */
    override val hasFooter = true

    override val layoutId = CardIds.synthesis

    private val hasToolbar = true

    override val showToolbar get() = hasToolbar

    override val presenter: ReportView by inject()

    /**
     * Not thread-safe, so it must only be touched on the main thread; the root is inflated once
     * and reused by onInit and the insets listener.
     */
    private val viewBinding: SynthesisBinding by lazy(LazyThreadSafetyMode.NONE) {
        SynthesisBinding.inflate(layoutInflater)
    }

    private lateinit var pageListener: OnPageChangeCallback

    /**
     * Falls back to an empty string when there are no extras or the extra is missing or not a
     * String, so callers test isNotEmpty instead of null.
     */
    private val connectionMessage: String by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val extras = intent?.extras
        val message = when {
            extras == null -> null
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                extras.getParcelable("EXTRA_LAST_CONNECTION_MESSAGE", String::class.java)
            else -> extras.get("EXTRA_LAST_CONNECTION_MESSAGE") as? String
        }
        message ?: ""
    }

    /**
     * Registered while fields are initialised, which is before the activity starts, as the
     * Activity Result API requires. Only an OK result makes the presenter show loading.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) presenter.showLoading()
    }

    /**
     * requestFeature must run before any content is added, so the transition setup comes first;
     * edge-to-edge drawing is why the header margins are then driven by the insets listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setupWindowTransitions()

        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root, ::applyWindowInsets)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(viewBinding.root)
        configureToolbar(homeAsUp = false)

        viewBinding.logo.setImageResource(Drawables.logo)

        // The message is shown only on a fresh start, so it is not shown again after a rotation or
        // process restore.
        if (savedInstanceState == null && connectionMessage.isNotEmpty()) {
            resolveMessageDisplay(viewBinding.root, connectionMessage)
        }

        viewBinding.iconCoach.setOnClickListener { presenter.onCoachClick() }
        viewBinding.iconNotification.setOnClickListener { presenter.onNotificationClick() }
    }

    override fun onResume() {
        super.onResume()

        presenter.hideLoading()
    }

    override fun showError(type: SettingsSection) {
        // ACCOUNT selects the first page. Any other type asks for the page count, which ViewPager2
        // clamps to the last page. With no adapter the target is 0.
        val currentItem = if (type == SettingsSection.ACCOUNT) 0 else viewBinding.pager.adapter?.itemCount ?: 0
        viewBinding.pager.setCurrentItem(currentItem, true)
    }

    override fun close() {
        // Stops the placeholder animation and hides the pager, leaving no page content visible.
        viewBinding.shimmeringLayout.stopShimmer()
        viewBinding.pager.isGone = true
    }

    override fun showItem(title: Message) {
        viewBinding.title.text = title.resolveToString(this)
    }

    override fun showSettings(isCoachEnabled: Boolean, isNotificationEnabled: Boolean, icon: Int) {
        viewBinding.iconCoach.isVisible = isCoachEnabled
        viewBinding.iconNotification.isVisible = isNotificationEnabled
        viewBinding.iconNotification.setImageResource(icon)
    }

    override fun showItems(shouldSync: Boolean, items: List<TabPagerItem>) {
        // The pager is filled only once the current shimmer cycle ends, so the placeholder does
        // not cut off mid-animation.
        viewBinding.shimmeringLayout.stopAfterCycle {
            viewBinding.pager.isVisible = true
            // The tab strip is hidden when there is a single page or none.
            viewBinding.tabLayout.isVisible = items.size > 1
            viewBinding.pager.adapter = SynthesisPagerAdapter(items, shouldSync)
            // The mediator is built after the adapter is set, because TabLayoutMediator needs an
            // adapter when attached; tab labels come from each item's content.
            val mediator = TabLayoutMediator(viewBinding.tabLayout, viewBinding.pager) { tab, position ->
                tab.text = items[position].content.resolveToString(this)
            }

            // The previous listener is removed first, so repeated calls never stack callbacks that
            // report against an old item list.
            if (::pageListener.isInitialized) viewBinding.pager.unregisterOnPageChangeCallback(pageListener)
            // Page selection is only reported when no page shows an unavailable message
            if (items.none { it is UnavailableMessage }) {
                val listener = PageSelectionListener(this, items).also(viewBinding.pager::registerOnPageChangeCallback)
                pageListener = listener
            }

            mediator.attach()
        }
    }

    /**
     * Only acts when the notification icon is a layer list whose second layer is a RotateDrawable.
     * Animating its level rotates it back and forth over three seconds and ends at level 0.
     */
    override fun showLoading() {
        (viewBinding.iconNotification.drawable as? LayerDrawable)?.getDrawable(1)?.let { drawable ->
            if (drawable is RotateDrawable) {
                ObjectAnimator
                    .ofInt(drawable, "level", 0, 500, -500, 500, -500, 500, -500, 500, -500, 0)
                    .apply {
                        duration = 3000L
                        start()
                    }
            }
        }
    }

    override fun hideLoader() = LoaderHelper.hide(this)

    override fun showEmptyState() {
        // Only flags the header layout; nothing else on the screen changes here.
        viewBinding.constraintLayout.offsetNeeded = true
    }

    /**
     * The notification center is opened through activityLauncher, so its OK result comes back as
     * presenter.showLoading.
     */
    override fun showSuccess() = with(ActivityNavigator2) { openNotificationCenter(activityLauncher) }

    private fun setupWindowTransitions() {
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        setExitSharedElementCallback(MaterialContainerTransformSharedElementCallback())
    }

    // Moves the header views below the top inset in both constraint sets of the motion layout
    private fun applyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // The top inset is added to each margin. For example, a 63 px status bar with a 16 px icon
        // margin gives 79 px.
        val topInset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        val iconTopMargin = resources.getDimensionPixelSize(Dimens.iconTopMargin) + topInset
        // Both constraint sets are edited, so the header keeps clear of the status bar whether the
        // motion layout is expanded or collapsed.
        viewBinding.constraintLayout.getConstraintSet(CardIds.expandedState).apply {
            setMargin(CardIds.title, ConstraintSet.TOP, resources.getDimensionPixelSize(Dimens.titleTopMarginExpanded) + topInset)
            setMargin(CardIds.iconCoach, ConstraintSet.TOP, iconTopMargin)
            setMargin(CardIds.iconNotification, ConstraintSet.TOP, iconTopMargin)
        }
        viewBinding.constraintLayout.getConstraintSet(CardIds.collapsedState).apply {
            setMargin(CardIds.title, ConstraintSet.TOP, topInset + resources.getDimensionPixelSize(Dimens.titleTopMarginCollapsed))
            setMargin(CardIds.iconCoach, ConstraintSet.TOP, iconTopMargin)
            setMargin(CardIds.iconNotification, ConstraintSet.TOP, iconTopMargin)
        }
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets
    }

    /**
     * Inner class so createFragment can resolve text against the activity. Fragments are created
     * per position from the item list given to showItems.
     */
    private inner class SynthesisPagerAdapter(
            private val items: List<TabPagerItem>,
            private val shouldSync: Boolean,
    ) : FragmentStateAdapter(this@SynthesisActivity) {

        override fun getItemCount() = items.size

        /**
         * The when has no else branch, so each new TabPagerItem type needs a branch here.
         */
        override fun createFragment(position: Int) = when (val item = items[position]) {
            is AccountListPagerItem -> SynthesisAccountFragment.newInstance(shouldSync, item.synthesisViewFilter.id)
            is EmptyCategoryState -> CustomizeFragment.create()
            is UnavailableMessage -> UnavailableMessageFragment.newInstance(
                    item.title.resolveToString(this@SynthesisActivity),
                    item.message.resolveToString(this@SynthesisActivity),
                    item.type
            )
        }
    }

    /**
     * A nested class, so it holds the activity explicitly. It reports the item at the selected
     * position to the presenter's showSummary, which assumes the list matches the adapter's pages.
     */
    private class PageSelectionListener(
            private val activity: SynthesisActivity,
            private val items: List<TabPagerItem>
    ) : OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = activity.presenter.showSummary(items[position])
    }
}
