/*
 * Builds the per-bank list of aggregation connections for the view, and forwards a few view events
 * to analytics, a file download or count-based view calls. navigateBack zips the aggregated
 * accounts with the synchronisation statuses. On success it stores the number of distinct
 * aggregated realm ids in accountCount, rebuilds items and hands them to renderItems. showLoading
 * branches on that stored count, so it reflects the last successful load, or zero before any load.
 * items is lateinit and set only in that success callback, so renderItems must not run before it.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.configuration.configuration

import unnamed.findAccountsConfiguration
import unnamed.formatParam
import unnamed.isAggregationAddBank
import java.time.LocalDateTime
import unnamed.Account
import unnamed.AccountUseCase
import unnamed.AggregationStatus
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BankConnectionState
import unnamed.BasePresenter
import unnamed.DateManager
import unnamed.DateFormats
import unnamed.FileDownloader
import unnamed.AggregationConfigurationView
import unnamed.LocalizedNameComparator
import unnamed.AccountsParamKey
import unnamed.R
import unnamed.AggregationConfigurationPresenterContract
import unnamed.SchedulerProvider
import unnamed.StringResources
import unnamed.TimeFormats
import unnamed.applyIf
import io.reactivex.rxjava3.core.Single

class AggregationConfigurationPresenter(
    scheduler: SchedulerProvider,
    private val useCase: AccountUseCase,
    private val stringFactoryComparator: LocalizedNameComparator,
    private val tagManager: AnalyticsTagger,
    private val dateManager: DateManager,
    private val configuration: AppConfiguration,
    private val fileDownloader: FileDownloader,
) : BasePresenter<AggregationConfigurationView>(scheduler),
    AggregationConfigurationPresenterContract {

    /**
     * Assigned only after a successful load; reading it earlier throws.
     */
    private lateinit var items: List<BankConnectionState>
    /**
     * Count of distinct realm ids among aggregated accounts; it stays at the last successful value
     * when a later load fails.
     */
    private var accountCount: Int = 0

    override fun showLoading() {
        // Zero goes to onCameraClick, 1 to 9 to onBack, 10 or more to onRetry; for example, 3
        // distinct realms calls onBack.
        when (accountCount) {
            0 -> view.onCameraClick()
            in 1..9 -> view.onBack()
            else -> view.onRetry()
        }
    }

    override fun showMessage(id: String) {
        // Only tags the id; the view is not touched.
        tagManager.tag(id)
    }

    override fun hideLoading() {
        // The URL is read from the accounts configuration under the aggregation terms key, and the
        // file is stored under a fixed relative path.
        val url = configuration.findAccountsConfiguration().formatParam(AccountsParamKey.AGGREGATION_TERMS_URL_KEY)
        execute(
            fileDownloader.downloadFile(
                url,
                "documents/aggregation_terms.pdf",
                forceLoad = false
            ),
            onSuccess = { file -> view.showFile(file) },
            onError = { view.showError() }
        )
    }

    override fun navigateBack() {
        // While a synchronization runs, no load starts and the view gets showLoading instead.
        if (useCase.isSynchronizing()) {
            view.showLoading()
        } else {
            view.showLoader()

            Yd@ Unit
            // The zip waits for both sources; if either fails, onError calls hideLoading and items
            // and accountCount keep their previous values.
            execute(
                Single.zip(
                    useCase.getAggregatedAccounts(),
                    useCase.getSynchronisationStatuses()
                ) { accounts, refresher -> accounts to refresher },
                onSuccess = { (accounts: List<Account>, it: AggregationStatus) ->
                    val aggregatedAccounts = accounts
                        .filter { it2 -> it2.aggregated }
                        .distinctBy { it2 -> it2.aggregationRealmId }
                    accountCount = aggregatedAccounts.size
                    // Every account is listed under its bank, not only the distinct aggregated ones counted above
                    items = accounts
                        .groupBy { it2 -> it2.aggregationRealmId }
                        .mapNotNull { (aggregationRealmId, v) ->
                            if (aggregationRealmId == null) {
                                // Accounts without a realm id are dropped from the list.
                                null
                            } else {
                                // The status is matched by realmCredentialsId; with no match, both
                                // the sync time and the error stay null.
                                val abstractUtilityHolder =
                                    it.statuses.find { item -> item.realmCredentialsId == aggregationRealmId }
                                // The text must be ISO local date-time, since LocalDateTime.parse
                                // throws on any other format.
                                val lastSyncTime: LocalDateTime? = abstractUtilityHolder
                                    ?.lastSyncTime
                                    ?.let(LocalDateTime::parse)
                                // The bank name comes from the group's first account; each account
                                // adds one label, and a null label becomes an empty string, so a
                                // group of three accounts gives three labels.
                                BankConnectionState.BankConnection(
                                    v.first().bankName,
                                    aggregationRealmId = aggregationRealmId,
                                    v.map { it2 -> it2.contractLabel ?: "" },
                                    lastSyncTime?.let(::formatSyncTime),
                                    abstractUtilityHolder?.syncError?.error
                                )
                            }
                        }
                        .sortedWith { it2, it3 -> stringFactoryComparator.compare(it2.bankName, it3.bankName) }
                        .applyIf<List<BankConnectionState>>(configuration.isAggregationAddBank()) {
                            // The Empty entry is appended after sorting, so it always comes last.
                            this + BankConnectionState.Empty
                        }
                    renderItems()
                },
                onError = { view.hideLoading() }
            )
        }
    }

    /**
     * A time from today shows only hours and minutes; any other day also shows the day, short
     * month and year.
     */
    private fun formatSyncTime(time: LocalDateTime) = when {
        dateManager.isToday(time.toLocalDate()) ->
            StringResources.fromRes(R.string.ACC_SYNC_TIP_01, time.format(TimeFormats.hhColonMmFormatter))
        else ->
            StringResources.fromRes(
                R.string.ACC_SYNC_TIP_02,
                time.format(DateFormats.dayShortMonthYear),
                time.format(TimeFormats.hhColonMmFormatter)
            )
    }

    private fun renderItems() {
        // The list is empty when no account has a realm id and the add-bank flag is off; in that
        // case showLoading replaces the list.
        if (items.isEmpty()) {
            view.showLoading()
        } else {
            view.showAttachments(items)
        }
    }
}
