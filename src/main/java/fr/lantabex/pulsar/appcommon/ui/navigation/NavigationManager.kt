/*
 * Puts a bottom navigation bar around each activity's content and drives it through the
 * ActivityLayoutHandler callbacks. inflateLayout or wrapContentView place the content inside the
 * navigation container, and setContentLayout records the activity's menu id. prepareActivity and
 * resumeActivity check the matching item, enable items, install the selection listener and
 * subscribe to badge counts. Selecting an item starts the mapped activity with CLEAR_TOP and a
 * fade, or shows an unavailable dialog. One instance holds a single badge subscription and a
 * single last menu id, so each resumed activity takes them over, and tearDownActivity drops the
 * subscription.
 */
package fr.lantabex.pulsar.appcommon.ui.navigation

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import fr.lantabex.pulsar.appcommon.ui.extra.ExtraMenuActivity
import fr.lantabex.pulsar.sdk.ui.controller.navigation.LogoutController
import unnamed.ActivityLayoutHandler
import unnamed.SchedulerProvider
import unnamed.NavigationMenuHandler
import unnamed.ProviderMapMerger
import unnamed.ResourceIds
import unnamed.ResourceLayouts
import unnamed.ResourceStrings
import unnamed.createSingleButtonDialog
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import androidx.core.view.children

/**
 * Gère la navigation.
 */
class NavigationManager(
    private val scheduler: SchedulerProvider,
    private val navigationConfiguration: NavigationMenuHandler,
    private val navigationBadgeManager: ProviderMapMerger,
    private val logoutManager: LogoutController
) : ActivityLayoutHandler {

    /**
     * Holds at most the one badge subscription, since observeBadges clears it before adding.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Updated by setContentLayout with the menu id of the activity and compared with menu item ids in
     * onNavigationItemSelected.
     */
    private var lastLaunchedMenuIndex = ResourceIds.defaultMenuItem

    private fun setupBottomNavigation(bottomNavigationView: BottomNavigationView, activity: Activity) {
        setCheckedNavigationItem(bottomNavigationView, activity.javaClass)
        setupNavigationItems(bottomNavigationView)
        bottomNavigationView.setOnItemSelectedListener { onNavigationItemSelected(it, activity) }
    }

    private fun setCheckedNavigationItem(bottomNavigationView: BottomNavigationView, activityClass: Class<out Activity>) {
        // Only the first item whose id equals the activity's menu id is checked; if none matches,
        // the checked state is left as the menu had it.
        bottomNavigationView.menu.children
                .firstOrNull { navigationConfiguration.getMenuId(activityClass) == it.itemId }
                ?.isChecked = true
    }

    private fun setupNavigationItems(bottomNavigationView: BottomNavigationView) {
        val menu = bottomNavigationView.menu
        for (index in 0 until menu.size()) {
            val item = menu.getItem(index)
            // handleMenuItem's result decides whether each item can be tapped.
            item.isEnabled = navigationConfiguration.handleMenuItem(item)
        }
    }

    private fun onNavigationItemSelected(it: MenuItem, activity: Activity): Boolean {
        // Returning false leaves the tapped item unselected, so tapping the extra item from
        // ExtraMenuActivity does nothing.
        val result = if (activity is ExtraMenuActivity && it.itemId == ResourceIds.extraMenuItem) {
            false
        } else if (lastLaunchedMenuIndex != ResourceIds.extraMenuItem && lastLaunchedMenuIndex == it.itemId) {
            false
        } else {
            handleMenuItemClick(it, activity)
        }
        return result
    }

    private fun observeBadges(bottomNavigationView: BottomNavigationView) {
        // Clearing first keeps repeated resumes from stacking subscriptions on older bar views.
        compositeDisposable.clear()
        compositeDisposable += navigationBadgeManager
                        .getMapStream()
                        .observeOn(scheduler.mainScheduler())
                        .subscribeOn(scheduler.ioScheduler())
                        .subscribe { map: Map<Int, Int> ->
                            for ((key, value) in map) {
                                // Each key is a menu item id: {id: 0} removes that badge, {id: 5}
                                // shows 5, and ids missing from the map keep their current badge.
                                if (value == 0) {
                                    bottomNavigationView.removeBadge(key)
                                } else {
                                    bottomNavigationView.getOrCreateBadge(key).number = value
                                }
                            }
                        }
    }

    private fun handleMenuItemClick(menuItem: MenuItem, activity: Activity): Boolean {
        return if (navigationConfiguration.canSelectItem(menuItem)) {
            val destination = navigationConfiguration.getActivityClass(menuItem)
            destination?.let {
                startActivity(activity, createIntent(activity, destination))
            }
            // true marks the item selected whether or not an activity class was found for it.
            true
        } else {
            createSingleButtonDialog(activity, ResourceStrings.featureUnavailable).show()
            false
        }
    }

    override fun setContentLayout(activity: Activity, contentLayoutId: Int) {
        // Recorded per laid-out activity and read by onNavigationItemSelected to ignore re-taps of
        // the current item.
        lastLaunchedMenuIndex = navigationConfiguration.getMenuId(activity.javaClass)
    }

    override fun prepareActivity(activity: Activity) {
        // Every prepare and resume re-runs setup and replaces the badge subscription; it is
        // released in tearDownActivity.
        resumeActivity(activity)
    }

    override fun wrapContentView(activity: Activity, view: View): View {
        // A view that already has a parent view returns that parent instead of being wrapped
        // again.
        return view.parent as? View ?: wrapLayout(activity) { view }
    }

    override fun tearDownActivity(activity: Activity) {
        compositeDisposable.clear()
    }

    override fun resumeActivity(activity: Activity) {
        val bottomNavigationView = activity.findViewById<BottomNavigationView>(ResourceIds.bottomNavigation)
        if (bottomNavigationView != null) {
            setupBottomNavigation(bottomNavigationView, activity)
            observeBadges(bottomNavigationView)
        }
    }

    override fun inflateLayout(activity: Activity, contentLayoutId: Int): View {
        // Inflating against the container with attachToRoot false gives the content layout params
        // from that container and leaves the adding to wrapLayout.
        return wrapLayout(activity) { group ->
            activity.layoutInflater.inflate(contentLayoutId, group, false)
        }
    }

    override fun releaseActivity(activity: Activity) {
        // Plays the same fade as navigation before asking logoutManager to show its logout alert.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        logoutManager.showLogoutAlert(activity)
    }

    fun clearNavigationBadges() {
        navigationBadgeManager.reset()
    }

    /**
     * CLEAR_TOP brings an existing instance of the destination in the task to the front, finishing
     * the activities above it, instead of stacking a new copy.
     */
    private fun createIntent(activity: Activity, activityClass: Class<out Activity>) =
            Intent(activity, activityClass).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }

    private fun startActivity(previousActivity: Activity, nextIntent: Intent) {
        previousActivity.startActivity(nextIntent)
        previousActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun wrapLayout(activity: Activity, contentLayoutInflater: (ViewGroup) -> View): View {
        // The container is inflated with no root, then the content fills its content container at
        // MATCH_PARENT in both directions.
        return activity.layoutInflater.inflate(ResourceLayouts.navigationContainer, null, false).also { parentLayout ->
            val contentContainer = parentLayout.findViewById<ViewGroup>(ResourceIds.contentContainer)
            val contentView = contentLayoutInflater.invoke(contentContainer)
            contentContainer.addView(contentView, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
    }
}
