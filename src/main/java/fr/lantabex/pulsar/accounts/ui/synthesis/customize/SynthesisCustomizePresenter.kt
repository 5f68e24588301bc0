/*
 * Builds the item list for the synthesis customization screen. Both onSkip and onValidated end in
 * one rebuild: it zips an aggregated-accounts check with the list of view filters and maps the
 * pair into screen items. Each source falls back on error, to false or to an empty list, so the
 * zip still emits. The items come in a fixed order: an optional information item, an optional
 * spacer, then, if view organizing is enabled, a divider, one tab item per view and a tab actions
 * item. The cache helper's triggered value is passed to the aggregation check.
 */
package fr.lantabex.pulsar.accounts.ui.synthesis.customize

import unnamed.isAggregationConfigExternalAccounts
import unnamed.isOrganizeViews
import fr.lantabex.pulsar.sdk.domain.model.isAugmentedSynthesis
import unnamed.SessionCacheKey
import unnamed.AccountsSynthesisProvider
import unnamed.SynchronizationChecker
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.CacheCallBackHelper
import unnamed.SessionState
import unnamed.EditedTab
import unnamed.ErrorDialogType
import unnamed.SynthesisCustomizeItem
import unnamed.PluralResource
import unnamed.SchedulerProvider
import unnamed.StringResources
import unnamed.SynthesisCustomizeContract
import unnamed.SynthesisCustomizeView
import unnamed.SynthesisViewFilter
import unnamed.SynthesisViewFilters
import unnamed.PromptPreferences
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction

class SynthesisCustomizePresenter(
    scheduler: SchedulerProvider,
    private val configuration: AppConfiguration,
    private val synthesisViewFiltersUseCase: SynthesisViewFilters,
    private val aggregationHelper: SynchronizationChecker,
    private val synthesisHelper: AccountsSynthesisProvider,
    private val userPrefs: PromptPreferences
) : BasePresenter<SynthesisCustomizeView>(scheduler),
    SynthesisCustomizeContract {

    /**
     * Built with a filter that accepts only the accounts list key; its triggered value is read
     * each time the list is rebuilt.
     */
    private val pageState: CacheCallBackHelper =
        CacheCallBackHelper(AccountsListFilter.INSTANCE)

    /**
     * The error fallbacks let the zip emit when one source fails: the spacer is left out, and the
     * tab section shows only its actions item.
     */
    private fun aggregatedAccountFallback(error: Throwable): Boolean = false
    private fun emptyViewsOnError(error: Throwable): List<SynthesisViewFilter> = emptyList()

    /**
     * Dismisses the information prompt first, so the rebuild done by onValidated reads the
     * preferences after that change.
     */
    override fun onSkip() {
        userPrefs.dismissInformation()
        onValidated()
    }

    override fun onValidated() {
        Single
            .zip(
                aggregationHelper.hasAggregatedAccounts(pageState.triggered)
                    .onErrorReturn(::aggregatedAccountFallback),
                synthesisViewFiltersUseCase.getSynthesisViewFiltersWithAccounts()
                    .onErrorReturn(::emptyViewsOnError),
                PairZipper.INSTANCE
            )
            .handleSubscription(onSuccess = { (hasAggregatedAccount, views) ->
                view.showItems(buildList {
                    // Maintenance and technical issue reasons always add an information item;
                    // activate advanced adds one only while the preferences allow it; any other
                    // reason adds nothing.
                    when (val reason = synthesisHelper.getUnavailabilityReason()) {
                        ErrorDialogType.MAINTENANCE, ErrorDialogType.TECHNICAL_ISSUE -> {
                            add(
                                SynthesisCustomizeItem.InformationItem(
                                    info = reason
                                )
                            )
                        }
                        ErrorDialogType.ACTIVATE_ADVANCED -> {
                            if (userPrefs.shouldShowInformation()) {
                                add(
                                    SynthesisCustomizeItem.InformationItem(
                                        info = reason
                                    )
                                )
                            }
                        }
                        else -> Unit
                    }

                    // Aggregation filter
                    if (canAugmentSynthesis(hasAggregatedAccount)) {
                        // Added only when canAugmentSynthesis holds, meaning aggregated accounts
                        // exist and both configuration flags are on.
                        add(SynthesisCustomizeItem.SpacerItem)
                    }

                    // Tabs
                    if (configuration.isOrganizeViews()) {
                        add(SynthesisCustomizeItem.DividerItem)
                        // Each tab's label falls back to its name when the user-given name is
                        // empty, and its count is formatted as a plural of the number of account
                        // ids.
                        addAll(views.map { tab ->
                            val count = tab.accountIds.size
                            SynthesisCustomizeItem.TabItem(
                                tab = EditedTab(
                                    id = tab.id,
                                    label = tab.userName.ifEmpty { tab.name },
                                    type = tab.kind,
                                    accountIds = tab.accountIds,
                                ),
                                count = StringResources.fromPlurals(
                                    PluralResource.accountsCount,
                                    count,
                                    count.toString()
                                )
                            )
                        })
                        // With 10 or more views, creating a list is disabled; with fewer than 2,
                        // reordering is disabled. For example, 1 view enables creation but not
                        // reordering.
                        val tabsCount = views.size
                        add(
                            SynthesisCustomizeItem.TabActionsItem(
                                createNewListEnabled = tabsCount < 10,
                                changeListOrderEnabled = tabsCount >= 2,
                            )
                        )
                    }
                })
            })
    }

    /**
     * The checks short-circuit, so the configuration is not read when there are no aggregated
     * accounts.
     */
    private fun canAugmentSynthesis(hasAggregatedAccount: Boolean): Boolean {
        return hasAggregatedAccount
            && configuration.isAggregationConfigExternalAccounts()
            && configuration.isAugmentedSynthesis
    }

    /**
     * Given to CacheCallBackHelper, and matches only the accounts list cache key.
     */
    private class AccountsListFilter private constructor() : (SessionState) -> Boolean {
        override fun invoke(key: SessionState): Boolean = key == SessionCacheKey.ACCOUNTS_LIST

        companion object {
            val INSTANCE: AccountsListFilter = AccountsListFilter()
        }
    }

    /**
     * Joins the two zipped results into a Pair, which onSuccess destructures; one shared instance
     * is reused.
     */
    private class PairZipper private constructor() : BiFunction<Boolean, List<SynthesisViewFilter>, Pair<Boolean, List<SynthesisViewFilter>>> {
        override fun apply(
            hasAggregatedAccount: Boolean,
            views: List<SynthesisViewFilter>
        ): Pair<Boolean, List<SynthesisViewFilter>> =
            Pair(hasAggregatedAccount, views)

        companion object {
            val INSTANCE: PairZipper = PairZipper()
        }
    }
}
