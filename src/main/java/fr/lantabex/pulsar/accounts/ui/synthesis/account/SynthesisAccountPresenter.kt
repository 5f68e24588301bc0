/*
 * Drives the account synthesis screen. start combines the synthesis input, the view filter for
 * viewId, the refused-by-establishment flag, the debounced search text and the funding info, then
 * builds rows again on every change. It shows a loading row when there are no accounts; otherwise
 * it shows the rows and turns on pull-to-refresh. The overridden view callbacks resolve clicked
 * ids against accountList, which loadSynthesis fills, and map them to navigation. lastItemClicked
 * must be set by a dialog-opening action before showDocument reads it. start can run again, as
 * dismiss does, and it clears the promo list and the refresh-observer flag first.
 */
package fr.lantabex.pulsar.accounts.ui.synthesis.account

import unnamed.hasFeature
import fr.lantabex.pulsar.accounts.ui.synthesis.helper.SynthesisPromoHelper
import java.util.concurrent.TimeUnit
import timber.log.Timber
import unnamed.AccountAction
import unnamed.AccountSubFamilyType
import unnamed.AccountItemMapper
import unnamed.SynthesisRow
import unnamed.AccountTracking
import unnamed.SynchronizationChecker
import unnamed.AppConfiguration
import unnamed.AugmentedAccount
import unnamed.BankType
import unnamed.BasePresenter
import unnamed.CardInput
import unnamed.CardSource
import unnamed.ClickedItem
import unnamed.AccountsParamKey
import unnamed.DialogAction
import unnamed.FeatureScreen
import unnamed.FundingInfoLoader
import unnamed.LoanInput
import unnamed.ProductFilterType
import unnamed.ViewFilterKind
import unnamed.PromoItem
import unnamed.Quintuple
import unnamed.R
import unnamed.RefreshState
import unnamed.RevolvingCreditUseCase
import unnamed.SchedulerProvider
import unnamed.ScreenEvent
import unnamed.SynthesisOutput
import unnamed.SynthesisAccountView
import unnamed.SynthesisCoordinator
import unnamed.AccountsSynthesisProvider
import unnamed.SynthesisInput
import unnamed.SynthesisRowBuilder
import unnamed.SynthesisViewFilter
import unnamed.SynthesisViewFilters
import unnamed.TransferView
import unnamed.UrlBuilder
import unnamed.PromptPreferences
import unnamed.WebViewType
import unnamed.errorCategory
import unnamed.getUrl
import unnamed.toErrorIcon
import unnamed.errorDescription
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * shouldSync is passed unchanged to every refresh request that start makes, and viewId selects the
 * view filter that the pipeline combines with the accounts.
 */
class SynthesisAccountPresenter(
    scheduler: SchedulerProvider,
    private val configuration: AppConfiguration,
    private val synthesisUseCase: SynthesisCoordinator,
    private val synthesisViewFiltersUseCase: SynthesisViewFilters,
    private val synthesisBuilder: SynthesisRowBuilder,
    private val autoPromoHelper: SynthesisPromoHelper,
    private val synthesisHelper: AccountsSynthesisProvider,
    private val aggregationHelper: SynchronizationChecker,
    private val revolvingCreditHelper: RevolvingCreditUseCase,
    private val synthesisActionHelper: AccountItemMapper,
    private val tagHelper: AccountTracking,
    private val fundingHelper: FundingInfoLoader,
    private val userPrefs: PromptPreferences,
    private val webViewUrlMaker: UrlBuilder,
    private val shouldSync: Boolean,
    private val viewId: String
) : BasePresenter<SynthesisAccountView>(scheduler), TransferView {

    /**
     * Set only by handleAccountAction and by the aggregation-dialog branch of showMessage; reading
     * it earlier throws UninitializedPropertyAccessException in showDocument or
     * openMoreInformation.
     */
    private lateinit var lastItemClicked: ClickedItem
    /**
     * Not reset by start, so only the very first display passes false to showAccounts and shows
     * the family filter; later displays, even after dismiss, pass true.
     */
    private var hasShownSynthesis = false
    /**
     * Makes the refresh enabling and the relationship-entry tracking in updateNoAccountVisibility
     * happen at most once per presenter.
     */
    private var hasShownNoAccountState = false
    private var isObservingRefreshStates = false
    /**
     * Promos already passed to closePromo; it is also handed to the promo click and tracking
     * helpers as the set currently on screen.
     */
    private val displayedPromos = mutableListOf<PromoItem.Promo>()

    /**
     * Snapshot of the latest accounts from loadSynthesis, replaced on each emission; showError and
     * showMessage search it by id.
     */
    private val accountList = mutableListOf<AugmentedAccount>()
    /**
     * Seeded with an empty string so combineLatest can emit before the user types anything.
     */
    private val searchSubject: Subject<String> = BehaviorSubject.createDefault("")

    override fun start() {
        super.start()

        // Cleared so a restarted pipeline treats every promo as new and subscribes to refresh
        // states again.
        displayedPromos.clear()
        isObservingRefreshStates = false

        // combineLatest emits only after all five sources have emitted at least once, then on each
        // later change; typing "a", "ab" and "abc" within 300 ms reaches the builder once as
        // "abc". flatMap does not cancel earlier builds, so several can be in flight at once.
        val transformer = Observable.combineLatest(
            loadSynthesis(),
            synthesisViewFiltersUseCase.getViewFilterById(viewId),
            synthesisHelper.observeRefusedByEstablishment().toObservable(),
            searchSubject
                .debounce(300L, TimeUnit.MILLISECONDS, scheduler.computationScheduler())
                .distinctUntilChanged(),
            fundingHelper.loadFundingInfo(),
            ::Quintuple
        ).flatMap { (synthesisInput, synthesisViewFilter, canDisplayNoAccount, searchCriteria, fundingInfo) ->
            synthesisBuilder
                .createSynthesis(synthesisInput, synthesisViewFilter, searchCriteria, fundingInfo)
                .map { synthesisOutput -> Triple(synthesisOutput, synthesisViewFilter, canDisplayNoAccount) }
        }
        subscribe(
            transformer,
            onNext = { (synthesis, synthesisViewFilter, canDisplayNoAccount) ->
                if (synthesis.allAccountCount == 0) {
                    updateNoAccountVisibility(canDisplayNoAccount)
                } else {
                    showSynthesis(synthesis, synthesisViewFilter)
                    // Runs on every non-empty emission; the flag inside observePullToRefresh keeps
                    // it to one subscription.
                    observePullToRefresh()
                }
            },
            onError = {
                view.showAccounts(
                    listOf(
                        SynthesisRow.Error(
                            it.toErrorIcon(),
                            it.errorDescription,
                            it.errorCategory
                        )
                    ), false
                )
            }
        )

        // The refresh is requested only after the pipeline is subscribed.
        loadContent()
    }

    private fun observePullToRefresh() {
        if (configuration.hasFeature(FeatureScreen.SYNTHESIS_PULL_TO_REFRESH)) {
            view.enableRefresh()
            // enableRefresh is repeated on each call, but the refresh-state subscription is
            // created only once per start.
            if (isObservingRefreshStates) return
            isObservingRefreshStates = true
            subscribe(synthesisUseCase.refreshStatesObservable, onNext = { refreshState ->
                when (refreshState) {
                    RefreshState.PENDING -> view.showSnackbar(R.string.sync_main_snackbar_message)
                    RefreshState.SUCCESS -> {
                        view.hideRefresh()
                        view.showSnackbar(R.string.sync_success_snackbar_message)
                    }
                    RefreshState.RETRY -> {
                        view.hideRefresh()
                        view.showSnackbar(R.string.retry_snackbar_message)
                    }
                    else -> {
                    }
                }
            })
        }
    }

    private fun addNewPromos(list: List<PromoItem.Promo>) {
        // Membership uses equals, and map is used only for its side effects; with [A] already
        // displayed and [A, B] incoming, only B is recorded and closed.
        list.filterNot { displayedPromos.contains(it) }
            .map {
                displayedPromos.add(it)
                autoPromoHelper.closePromo(it)
            }
    }

    private fun showSynthesis(s: SynthesisOutput, p: SynthesisViewFilter) {
        addNewPromos(s.displayPromo)
        // Later displays pass true to showAccounts; the first passes false and may also show the
        // family filter.
        if (hasShownSynthesis) {
            view.showAccounts(s.rows, true)
        } else {
            view.showAccounts(s.rows, false)
            // The family filter is shown only for STATIC view filters, fed with the tag families
            // and both account counts.
            if (p.kind == ViewFilterKind.STATIC) {
                view.showFamilyFilter(
                    s.tagFamilies,
                    s.allAccountCount,
                    s.unsynchronizedAccountCount
                )
            }
        }
        hasShownSynthesis = true
    }

    /**
     * The text goes through the 300 ms debounce and distinctUntilChanged before the rows are
     * rebuilt.
     */
    override fun showAccountName(criteria: String) = searchSubject.onNext(criteria)

    /**
     * Tracks the pull and marks the coordinator pending; the snackbars then come from the
     * refresh-state subscription.
     */
    override fun showEmptyState() {
        tagHelper.trackPullToRefresh()
        synthesisUseCase.markPending()
    }

    /**
     * Tags the promotion click every time but opens the web view only when the configured URL is
     * not empty.
     */
    override fun hideProgress() {
        fundingHelper.tagPromotionClick()
        configuration.getUrl(AccountsParamKey.FUNDING_SYNTHESIS_PROMOTION_URL_KEY)
            .takeIf { it.isNotEmpty() }
            ?.let { view.openWebView(it, "", WebViewType.BAPI_WEB_VIEW) }
    }

    override fun showError(id: String) {
        // An id not present in the cached accounts does nothing; otherwise a detachment tag is
        // sent before the action runs.
        accountList.firstOrNull { it.account.id == id }
            ?.let {
                tagHelper.trackProducerDetachment(it.account)
                // The account and its sync error code decide the action; None does nothing, and
                // several actions open a details screen or a web view directly.
                when (val action = synthesisActionHelper.mapAccount(it.account, it.syncErrorCode)) {
                    is AccountAction.None -> {
                    }
                    is AccountAction.OpenAccountDetails -> view.openAccountWithTransition(action.id)
                    is AccountAction.OpenNativePersonalLoan ->
                        view.openLoanInput(LoanInput(action.id, AccountSubFamilyType.CREDIT_CONSOMMATION))
                    is AccountAction.ShowCurrencyAccountDialog -> handleAccountAction(action)
                    is AccountAction.OpenRevolvingCreditWebview -> handleRevolvingCreditAction(
                        action
                    )
                    is AccountAction.OpenFinancialInvestmentWebview -> handleFinancialProductAction(
                        action
                    )
                    is AccountAction.OpenNativeMortgage -> handleCreditImmobilierAction(action)
                    is AccountAction.OpenMortgageWebview -> handleMortgageAction(action)
                    is AccountAction.CurrencyAccount -> view.openAccountWithTransition(action.id)
                    is AccountAction.ShowAggregationDialog -> view.showError(action.error)
                    is AccountAction.OpenBPCEPersonalLoanWebview -> handlePersonalLoanAction(action)
                    is AccountAction.OpenFundingAccountDetails -> handleLeaseAction(action)
                    is AccountAction.OpenBpceFactor -> handleWebViewAction(action)
                }
            }
    }

    override fun showSortOption(clickedPromo: PromoItem.Promo) {
        autoPromoHelper.onPromoClicked(clickedPromo, displayedPromos)
    }

    override fun showDocument(action: DialogAction, title: String) {
        when (action) {
            DialogAction.GO_TO_TRANSACTIONS -> {
                // The id is treated as an account id or a card id depending on what the last
                // dialog-opening click recorded.
                if (lastItemClicked.isAccount) {
                    openAccountTransactions(lastItemClicked.id)
                } else {
                    openCardTransactions(lastItemClicked.id)
                }
            }
            DialogAction.GO_TO_MORE_INFORMATION -> openMoreInformation(title)
            else -> {
            }
        }
    }

    override fun showConfirmation(
        type: String,
        numberOfAccount: String,
        unsynchronizedAccount: String
    ) {
        // The tracking builder returns a pair whose first value gates sending and whose second
        // list is spread as varargs with the displayed promos.
        tagHelper.buildSynthesisTags(type, numberOfAccount, unsynchronizedAccount).takeIf { it.first }
            ?.let { autoPromoHelper.sendPromoTracking(displayedPromos, *it.second.toTypedArray()) }
    }

    override fun showStep(counter: Int) {
        tagHelper.tagAggregationClick()
        // 0 opens the tutorial and 1 to 9 open the bank list; 10 or more, and any negative count,
        // fall to the info dialog.
        when (counter) {
            0 -> view.openAggregationTutorial()
            in 1 until 10 -> view.openBankList()
            else -> view.showInfoDialog()
        }
    }

    private fun loadContent() {
        synthesisUseCase.refresh(shouldSync)
    }

    /**
     * withLatestFrom drops synthesis emissions until both the promos and the realm count have
     * emitted at least once.
     */
    private fun loadSynthesis(): Observable<SynthesisInput> =
        synthesisUseCase.observeSynthesis()
            .withLatestFrom(
                autoPromoHelper.observePromos(),
                aggregationHelper.countSynthesizedRealms().toObservable()
            ) { augmentedAccountList: List<AugmentedAccount>, promos: List<PromoItem.Promo>, aggregationCount: Int ->
                Timber.d("Promos are displayed: $promos")
                // Side effect inside the combiner: the cached list is replaced before the input is
                // handed downstream.
                accountList.clear()
                accountList.addAll(augmentedAccountList)
                SynthesisInput(augmentedAccountList, promos, aggregationCount)
            }

    /**
     * Hides the information row for this user and rebuilds the whole pipeline through start.
     */
    override fun dismiss() {
        userPrefs.dismissInformation()
        start()
    }

    /**
     * The id here is a card's id (its row's). The first account owning a card with that id is used,
     * and then its first matching card.
     */
    override fun showMessage(id: String) {
        accountList.firstOrNull { it.account.cards.any { card -> card.cardId == id } }
            ?.let { augmentedAccount ->
                augmentedAccount.account
                    ?.cards
                    ?.firstOrNull { it.cardId == id }
                    ?.let { card ->
                        when (val action = synthesisActionHelper.mapCardItem(card, augmentedAccount.syncErrorCode)) {
                            is ScreenEvent.None -> {
                            }
                            is ScreenEvent.OpenTransactions -> showCardDetails(action.source)
                            is ScreenEvent.ShowAggregationDialog -> {
                                view.showError(action.error)
                                // Recorded as a card (isAccount false) so that later dialog
                                // actions use the card lookups.
                                lastItemClicked = ClickedItem(action.id, false)
                            }
                        }
                    }
            }
    }

    private fun handleAccountAction(action: AccountAction.ShowCurrencyAccountDialog) {
        view.showMessage(action.messageOptions)
        // Recorded as an account so that later dialog actions use the account lookups.
        lastItemClicked = ClickedItem(action.id, true)
    }

    private fun openMoreInformation(title: String) {
        when (lastItemClicked.isAccount) {
            // Both branches yield a lookup that is then subscribed to; this path passes no error
            // handler.
            true -> synthesisHelper.getAccountById(lastItemClicked.id)
            else -> synthesisHelper.getAccountByCardId(lastItemClicked.id)
        }.let {
            subscribeSingle(it,
                { account ->
                    view.openPfmBank(
                        account.aggregationRealmId ?: -1,
                        account.bankName,
                        account.bic?.let { bic -> findBankIdByBic(bic) },
                        title
                    )
                })
        }
    }

    /**
     * Substring match in enum declaration order; the first bank with any listed code contained in
     * the searched BIC wins, and its drawable is returned.
     */
    private fun findBankIdByBic(bicSearched: String): Int? {
        val banks = BankType.values()
        for (bank in banks) {
            if (bank.bicList.any { bicSearched.contains(it) })
                return bank.drawable
        }
        return null
    }

    private fun showCardDetails(cardSource: CardSource) {
        view.openCardInput(
            CardInput(
                cardSource.cardId,
                cardSource.cardPfmId,
                cardSource.isAggregated,
                cardSource.isCardActive
            )
        )
    }

    private fun openAccountTransactions(id: String) {
        subscribeSingle(
            synthesisHelper.getAccountById(id),
            { account -> view.openAccountWithTransition(account.id) },
            { view.showGenericError() }
        )
    }

    /**
     * Relies on the returned account holding a card with this id, since first throws otherwise.
     * A failed lookup shows the generic error.
     */
    private fun openCardTransactions(cardId: String) {
        subscribeSingle(
            synthesisHelper.getAccountByCardId(cardId),
            { account ->
                val card = account.cards.first { it.cardId == cardId }
                // Whether the card is aggregated comes from the owning account, while its pfm id
                // and active state come from the card.
                showCardDetails(CardSource(cardId, card.pfmId, account.aggregated, card.isActive))
            },
            { view.showGenericError() }
        )
    }

    override fun refreshAccounts() {
        // Starts the synchronization through the base presenter's completable subscription.
        subscribeCompletable(synthesisHelper.synchronizeSynthesis())
    }

    private fun handleRevolvingCreditAction(action: AccountAction.OpenRevolvingCreditWebview) {
        // The contract id selects the revolving-credit URL; the title falls back to empty, and
        // tagging happens after the web view opens.
        val url = webViewUrlMaker.buildUrlForContract(
            ProductFilterType.REVOLVING_CREDIT,
            action.contractId
        )
        view.openWebView(
            url,
            action.title ?: "",
            WebViewType.BAPI_WEB_VIEW
        )
        revolvingCreditHelper.tagRevolvingCredit()
    }

    private fun handleFinancialProductAction(action: AccountAction.OpenFinancialInvestmentWebview) {
        // Same flow as revolving credit, but with the financial-product filter, the action id and
        // the header web view type.
        val url = webViewUrlMaker
            .buildUrlForContract(
                ProductFilterType.FINANCIAL_PRODUCT,
                action.id
            )
        view.openWebView(
            url,
            action.title ?: "",
            WebViewType.BAPI_WEB_VIEW_HEADER
        )
    }

    private fun handleCreditImmobilierAction(action: AccountAction.OpenNativeMortgage) {
        // The loan key joins the entity code and the id with a dash, so entity "123" and id "456"
        // give "123-456".
        view.openLoanInput(LoanInput("${action.entityCode}-${action.id}", AccountSubFamilyType.CREDIT_IMMOBILIER))
    }

    private fun handleMortgageAction(action: AccountAction.OpenMortgageWebview) {
        // The entity code fills two of the three URL arguments, before and after the id.
        val url = getUrlConfig().getUrl(
            AccountsParamKey.MORTGAGE_WEBVIEW_URL_KEY,
            action.entityCode,
            action.id,
            action.entityCode
        )
        view.openWebView(
            url,
            action.title ?: "",
            WebViewType.STATELESS_WEB_VIEW
        )
    }

    private fun handlePersonalLoanAction(action: AccountAction.OpenBPCEPersonalLoanWebview) {
        // The URL takes the action id and the configured bank's code; the web view title is always
        // empty.
        val url = getUrlConfig().getUrl(
            AccountsParamKey.BPCE_PERSONAL_LOAN_URL_KEY,
            action.id,
            configuration.bank.bankCode
        )
        view.openWebView(
            url,
            "",
            WebViewType.STATELESS_WEB_VIEW
        )
    }

    private fun handleLeaseAction(action: AccountAction.OpenFundingAccountDetails) {
        // Built like the personal-loan URL, but with the lease key and the action's title.
        view.openWebView(
            getUrlConfig().getUrl(
                AccountsParamKey.BPCE_LEASE_CBM_URL_KEY,
                action.id,
                configuration.bank.bankCode
            ),
            action.title ?: "",
            WebViewType.STATELESS_WEB_VIEW
        )
    }

    private fun handleWebViewAction(action: AccountAction.OpenBpceFactor) {
        // The URL comes from the key alone, with no action data.
        view.openWebView(
            getUrlConfig().getUrl(AccountsParamKey.BPCE_FACTOR_URL_KEY),
            action.title ?: "",
            WebViewType.STATELESS_WEB_VIEW
        )
    }

    private fun updateNoAccountVisibility(showLoader: Boolean) {
        // showLoader comes from the refused-by-establishment stream; the loading row below is
        // shown either way.
        if (showLoader && !hasShownNoAccountState) {
            view.enableRefresh()
            tagHelper.trackRelationshipEntry()
            hasShownNoAccountState = true
        }
        //Display loading on empty state
        view.showAccounts(listOf(SynthesisRow.Loading), false)
    }

    /**
     * Returns the configuration itself, which is used for the keyed URL lookups.
     */
    private fun getUrlConfig() = configuration

    override fun navigateTo(id: String) {
        // Without the classic credit card list feature the call does nothing.
        if (configuration.hasFeature(FeatureScreen.CLASSIC_CREDIT_CARD_LIST)) {
            view.openAccount(id)
        }
    }

    companion object
}
