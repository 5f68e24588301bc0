/*
 * Drives the accounts synthesis screen. It zips the aggregation status, the view filters and, when
 * enabled, a notification check into one result, turns each filter into a pager item, may append a
 * customization entry, and pushes the list to the view. start loads once and registers a cache
 * listener. hideLoading then picks one of three paths: a full reload after the accounts-list cache
 * fired, an aggregation synthesis when an aggregation id exists, or a lighter refresh. The fields
 * views, currentTab and isPaused carry state between these loads and the view callbacks.
 */
package fr.lantabex.pulsar.accounts.ui.synthesis

import unnamed.isAggregationConfigExternalAccounts
import unnamed.isOrganizeViews
import android.os.Handler
import android.os.Looper
import fr.lantabex.pulsar.sdk.domain.digitalcommunication.NotificationCenterService
import fr.lantabex.pulsar.sdk.domain.model.isAugmentedSynthesis
import fr.lantabex.pulsar.sdk.domain.model.isDegradedSynthesis
import unnamed.AccountListPagerItem
import unnamed.SynchronizationChecker
import unnamed.AppConfiguration
import unnamed.SchedulerProvider
import unnamed.BasePresenter
import unnamed.CacheCallBackHelper
import unnamed.SessionCacheKey
import unnamed.ResourceRegistry
import unnamed.EmptyCategoryState
import unnamed.FeatureScreen
import unnamed.R
import unnamed.ReportView
import unnamed.TabPagerItem
import unnamed.ScreenView8
import unnamed.SettingsSection
import unnamed.StringResources
import unnamed.ViewFilterKind
import unnamed.SynthesisPolicies
import unnamed.SynthesisViewFilter
import unnamed.SynthesisViewFilters
import unnamed.AccountTracking
import unnamed.UnavailableMessage
import unnamed.AnalyticsTagger
import unnamed.UserPreferencesManager
import unnamed.applyIf
import unnamed.getBapiErrorCode
import unnamed.hasFeature
import unnamed.isNotificationRave
import io.reactivex.rxjava3.core.Single

internal class SynthesisPresenter(
    scheduler: SchedulerProvider,
    private val synthesisViewFiltersUseCase: SynthesisViewFilters,
    private val userFunctionalPreferencesUseCase: UserPreferencesManager,
    private val aggregationHelper: SynchronizationChecker,
    private val tagManager: AnalyticsTagger,
    private val cacheManager: ResourceRegistry,
    private val configuration: AppConfiguration,
    private val tagHelper: AccountTracking,
    private val notificationCenterUseCase: NotificationCenterService
) : BasePresenter<ScreenView8>(scheduler), ReportView {

    /**
     * Only changes whose key is ACCOUNTS_LIST trip this listener; hideLoading reads its triggered
     * flag and resets it before reloading.
     */
    private val cacheListener = CacheCallBackHelper { it == SessionCacheKey.ACCOUNTS_LIST }

    private var currentTab: SettingsSection? = null
    /**
     * Holds the last list pushed to the view, so an unforced refresh can compare against it and
     * skip re-rendering an identical list.
     */
    private var views: List<TabPagerItem> = emptyList()
    private var hasPendingBadge = false
    /**
     * Set by showLoading and cleared after each successful refresh; its value is passed to the
     * notification check.
     */
    private var isPaused = false

    /**
     * Bound to the main looper, so the delayed callback runs on the UI thread; stop drops anything
     * still pending.
     */
    private val refreshHandler = Handler(Looper.getMainLooper())

    private fun refreshAfterDelay() {
        // Fires 2000 ms after new notifications are detected, unless stop has removed it first.
        refreshHandler.postDelayed({ view.showLoading() }, 2000)
    }

    private fun maybeShowSearch() {
        if (configuration.hasFeature(FeatureScreen.SEARCH_MULTI) && configuration.isAugmentedSynthesis) {
            view.showEmptyState()
        }
    }

    private fun getNotificationIcon(): Single<Int> {
        return if (configuration.isNotificationRave) {
            // Check failures become false, so the default icon is shown instead of failing the
            // whole zip in refreshViews.
            notificationCenterUseCase.checkNewNotifications(isPaused)
                // do not display an error
                .onErrorReturn { false }
                .map { hasNewNotifications ->
                    if (hasNewNotifications) {
                        // This is a side effect inside map, so every emission that reports new
                        // notifications schedules another delayed call.
                        refreshAfterDelay()
                        R.drawable.ic_action_notification_on
                    } else {
                        R.drawable.ic_menu_notification
                    }
                }
        } else {
            Single.just(R.drawable.ic_menu_notification)
        }
    }

    private fun showError(bapiError: String?) {
        view.showItem(StringResources.fromRes(R.string.synthese_unavailable_title))
        // Only the access-denied code gets the locked-account message; any other code, including
        // null, falls through to the technical message.
        when (bapiError) {
            "contract.synthese.accessDenied" -> view.showItems(
                false, listOf(
                    UnavailableMessage(
                        StringResources.fromRes(R.string.synthese_unavailable_insufficient_auth_title),
                        StringResources.fromRes(R.string.synthese_unavailable_insufficient_auth_description),
                        R.drawable.ic_locked_account
                    )
                )
            )
            else -> view.showItems(
                false, listOf(
                    UnavailableMessage(
                        StringResources.fromRes(R.string.synthese_unavailable_technical_title),
                        StringResources.fromRes(R.string.synthese_unavailable_technical_description)
                    )
                )
            )
        }
    }

    // Whether the customization entry is appended to the synthesis views
    private fun shouldShowAggregated(hasAggregatedAccounts: Boolean): Boolean {
        val isAggregation = hasAggregatedAccounts && configuration.isAugmentedSynthesis &&
            configuration.isAggregationConfigExternalAccounts()
        val isOrganizeViews = configuration.isOrganizeViews()
        // A degraded synthesis hides the entry in every case. Otherwise organize-views alone is
        // enough: with no aggregated accounts but organize-views on, the result is true.
        return !configuration.isDegradedSynthesis && (isAggregation || isOrganizeViews)
    }

    private fun loadAccountsFromAggregation() {
        view.showError(SettingsSection.ACCOUNT)
        view.close()
        // If synthesizeCurrentPfm returns null, the safe calls skip the whole chain and no list or
        // error is shown.
        aggregationHelper.synthesizeCurrentPfm()
            ?.andThen(
                Single.zip(
                    aggregationHelper.hasAggregatedAccounts(false), synthesisViewFiltersUseCase.getSynthesisViewFilters()
                ) { hasAggregatedAccounts, filters -> hasAggregatedAccounts to filters }
            )
            ?.handleSubscription({ (hasAggregatedAccounts, filters) ->
                views = filters.map { it.toViewItem() }
                    .applyIf(shouldShowAggregated(hasAggregatedAccounts)) { this + EmptyCategoryState }
                // Unlike refreshViews, this path always pushes the list, with no equality check,
                // and flags it as a full synthesis.
                view.showItems(isFullSynthesis = true, items = views)
            }, { throwable -> showError(throwable.getBapiErrorCode()) })
    }

    private fun loadSynthesis() {
        view.close()
        refreshViews()
        if (SynthesisPolicies.showMap(configuration)) {
            // The preference stream is subscribed only to completion; its emitted values are
            // discarded.
            userFunctionalPreferencesUseCase.observeShowMapPreference().ignoreElement().handleSubscription()
        }
    }

    /**
     * The default of true means every call from loadSynthesis re-renders, even when the list is
     * unchanged.
     */
    private fun refreshViews(forceRefresh: Boolean = true) {
        Single.zip(
            aggregationHelper.hasAggregatedAccounts(false),
            synthesisViewFiltersUseCase.getSynthesisViewFilters(),
            getNotificationIcon(),
        ) { hasAggregatedAccounts, filters, notificationIcon -> Triple(hasAggregatedAccounts, filters, notificationIcon) }
            .handleSubscription({ (hasAggregatedAccounts, filters, notificationIcon) ->
                isPaused = false
                hasPendingBadge = SynthesisPolicies.showPendingNotificationBadge(configuration)
                showNotificationIcon(notificationIcon)
                val filtered = filters.map { it.toViewItem() }
                    .applyIf(shouldShowAggregated(hasAggregatedAccounts)) { this + EmptyCategoryState }

                // Example: hideLoading passes false when no work is pending. If the filters are
                // also unchanged, filtered equals views and showItems is skipped.
                if (forceRefresh || filtered != views) {
                    views = filtered
                    view.showItems(isFullSynthesis = false, items = views)
                }

                // Restores the customize section when the customization entry was the last item
                // selected in showSummary.
                currentTab?.run { view.showError(this) }
                maybeShowSearch()
            }, {
                // The error path also runs maybeShowSearch, so the search empty state is applied
                // on both outcomes.
                showError(it.getBapiErrorCode())
                maybeShowSearch()
            })
    }

    override fun onNotificationClick() {
        view.showSuccess()
    }

    override fun showLoading() {
        isPaused = true
    }

    override fun hideLoading() {
        // Order matters: a triggered cache wins over a pending aggregation id, and the flag is
        // reset before loadSynthesis so the next hideLoading does not reload again.
        when {
            cacheListener.triggered -> {
                cacheListener.reset()
                loadSynthesis()
            }
            aggregationHelper.hasAggregationId() -> loadAccountsFromAggregation()
            else -> refreshViews(forceRefresh = aggregationHelper.hasPendingWork())
        }
    }

    override fun showSummary(item: TabPagerItem) {
        when (item) {
            is AccountListPagerItem -> {
                currentTab = null
                // STATIC filters show the unavailable title instead of their own content and
                // record the page-load tag.
                if (item.synthesisViewFilter.kind == ViewFilterKind.STATIC) {
                    view.showItem(StringResources.fromRes(R.string.synthese_unavailable_title))
                    tagHelper.trackSynthesisPageLoad()
                } else {
                    view.showItem(item.content)
                }
            }
            // EmptyCategoryState is matched by equality, not by type; selecting it records
            // currentTab so refreshViews can reopen the customize section.
            EmptyCategoryState -> {
                currentTab = SettingsSection.CUSTOMIZE
                tagManager.tag("comptes_application_Pageload_personnalisermescomptes")
                view.showItem(item.content)
            }
            is UnavailableMessage -> Unit
        }
    }

    override fun onCoachClick() {
        tagManager.tag("comptes_application_Clickevent_synthesemescomptes_monbudget")
        view.hideLoader()
    }

    override fun start() {
        tagHelper.resetCachedTags()
        // The first load runs before the listener is registered, so cache changes made during this
        // call are not flagged.
        loadSynthesis()
        cacheManager.addListener(cacheListener)
    }

    override fun stop() {
        super.stop()
        cacheManager.removeListener(cacheListener)
        // Passing null removes every pending callback, so the delayed showLoading cannot reach the
        // view after stop.
        refreshHandler.removeCallbacksAndMessages(null)
    }

    private fun showNotificationIcon(icon: Int) {
        view.showSettings(hasPendingBadge, configuration.isNotificationRave, icon)
    }

    private fun SynthesisViewFilter.toViewItem(): TabPagerItem = AccountListPagerItem(this)

    companion object
}
