/*
 * Drives a paged, searchable payee list for a screen view. start() sets up the UI, subscribes to
 * search and loads the first page. Search text from showHeader is debounced, deduplicated and
 * stored as query, and each such query restarts loading from a reset state. Each loaded batch
 * becomes wrapped payee UI models. Subclasses supply the IBAN-scan and search switches, the UI
 * configuration and the empty-state model.
 */
package unnamed

import io.reactivex.rxjava3.subjects.BehaviorSubject
import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.comm.bapi.error.getMessageToDisplay
import fr.lantabex.pulsar.comm.bapi.error.isGlobalBapiExceptionAndHasToBeDisplayed
import fr.lantabex.pulsar.sdk.ui.pagination.PagedListPresenter
import java.util.concurrent.TimeUnit

abstract class CreditorListPresenter(
    scheduler: SchedulerProvider,
    protected val configuration: AppConfiguration,
    private val payeeCreationUseCase: PayeeSearchBase,
    private val tagManager: AnalyticsTagger,
    pageSize: Int,
    private val debounceDuration: Long
) : PagedListPresenter<ScreenView11, Payee, Boolean>(scheduler, pageSize), DetailView3 {

    /**
     * Latest debounced search text; while it is empty, showEmpty shows the empty-state model
     * instead of a Loading row.
     */
    protected var query = ""
    private val searchSubject = BehaviorSubject.create<String>()
    private var payees: List<Payee> = emptyList()

    /**
     * Ignores the three Int arguments and gives true only when the metadata is exactly true; null
     * and false both give false.
     */
    override val pageLoader: (Boolean?, Int, Int, Int) -> Boolean = {
            accept, _, _, _ -> accept == true
    }

    abstract fun isIbanScanEnabled(): Boolean

    abstract fun hasPayeeSearchEnabled(): Boolean

    abstract val uiConfiguration: UiConfiguration

    override fun start() {
        initUi()
        if (isIbanScanEnabled()) {
            view.onClose()
        } else {
            view.onBack()
        }
        subscribeToSearch()
        refreshList()
    }

    /**
     * Before any page has loaded, the error replaces the list. Once a page exists, the loaded
     * items are shown again and loading is marked finished, so a failed later page keeps the
     * existing rows.
     */
    override fun onLoadError(throwable: Throwable) {
        if (loadedPages == 0) {
            showError(throwable)
        } else {
            view.showItems(items, false)
            view.onLoadFinished()
        }
    }

    override fun showDetails(ibanDetectionState: IbanDetectionState) {
        payeeCreationUseCase.updateIbanScore(ibanDetectionState)
    }

    override fun setEnabled(enabled: Boolean) {
        if (enabled && isIbanScanEnabled()) {
            showRetry()
        }
    }

    override fun showProgress() {
        view.hideRetry()
    }

    override fun showLoading3() {
        view.onRetry()
    }

    override fun hideProgress() {
        view.showSummary(uiConfiguration.navigationKey)
    }

    override fun showStatus(payee: PayeeUiModel) {
        view.showMessage(payee.iban, uiConfiguration.messageNavigationKey)
    }

    abstract val emptyStateModel: PayeeListUiModel.EmptyList

    override fun onChooseFileClicked() {
        view.hideLoader()
        tagManager.tag(
            "virements_application_Clickevent_ibanbeneficiaire_choisirunfichier",
            "ajoutBeneficiaireMethode" to "choisir un fichier"
        )
    }

    override fun showContent() {
        view.showDetails(uiConfiguration.navigationKey)
    }

    override fun navigateBack() {
        view.showEmptyState()
    }

    override fun showRetry() {
        payeeCreationUseCase.resetIbanScore()
        view.setFlags(
            configuration.hasFeature(TransferFeature.SCAN_IBAN),
            configuration.hasFeature(TransferFeature.SCAN_IBAN_DOCUMENTS),
            uiConfiguration.flags
        )
        tagManager.tag("virements_application_Pageload_ibanbeneficiaire")
    }

    /**
     * Base handling runs first. An empty query then shows the subclass's empty-state model, while
     * no results for a non-empty query show a single Loading row.
     */
    override fun showEmpty() {
        super.showEmpty()
        if (query.isEmpty()) {
            view.showLoader()
            view.showItems(listOf(emptyStateModel), true)
        } else {
            view.showItems(listOf(PayeeListUiModel.Loading), true)
        }
    }

    override fun refresh() {
        refreshList()
    }

    /**
     * A null header becomes an empty string, which clears the query once it passes the debounce.
     */
    override fun showHeader(header: String?) {
        searchSubject.onNext(header.orEmpty())
    }

    // Each debounced, distinct query reloads the list from the first page.
    private fun subscribeToSearch() {
        // Text must stay unchanged for debounceDuration milliseconds and must differ from the last
        // emitted query; e.g. "a" then "ab" inside the window emits only "ab", and emits nothing
        // if "ab" was already the last query.
        searchSubject
            .debounce(debounceDuration, TimeUnit.MILLISECONDS, scheduler.mainScheduler())
            .distinctUntilChanged()
            .observeOn(scheduler.mainScheduler())
            .doOnNext {
                query = it
                refreshList(true)
            }
            .subscribe()
    }

    /**
     * reset runs before loadPage so loading restarts. A search refresh calls view.showRetry; any
     * other refresh sets the configured step.
     */
    private fun refreshList(showRetryState: Boolean = false) {
        reset()
        if (showRetryState) {
            view.showRetry()
        } else {
            view.setStep(uiConfiguration.step)
        }
        loadPage()
    }

    open fun initUi() {
        view.showStatus(uiConfiguration)
    }

    /**
     * A displayable global BAPI error with a message is shown as a generic message under the BAPI
     * error title. If its message is null, or the error is of another kind, reportUnknownError
     * handles it.
     */
    private fun showError(e: Throwable) {
        if (e is BAPIException && e.isGlobalBapiExceptionAndHasToBeDisplayed()) {
            e.getMessageToDisplay()?.let {
                view.displayGenericMessage(
                    MessageOptions(
                        title = messageOf(ResourceStrings.bapiErrorTitle),
                        message = messageOf(it)
                    )
                )
            } ?: reportUnknownError(e)
        } else {
            reportUnknownError(e)
        }
    }

    private fun reportUnknownError(e: Throwable) {
        tagManager.tag(
            "virements_application_Pageload_erreurserveur-generique",
            "typeErreur" to e.errorLabelKey
        )
        view.showError(e)
    }

        /**
         * Progress is hidden only for a non-empty batch with search enabled. The output keeps one
         * wrapped model per payee, in order, each carrying the configured default bank name.
         */
        override fun createUiModels(items: List<Payee>, metadata: Boolean): List<UiModel> {
        this.payees = items
        view.hideSummary()
        if (items.isNotEmpty() && hasPayeeSearchEnabled()) {
            view.hideProgress()
        }
        return items.map {
            PayeeListUiModel.WrapperUIModel(
                PayeeUiModel.create(
                    payee = it,
                    defaultBankName = configuration.formatParamFromAll(TransferUrlKey.DEFAULT_BANK_NAME)
                )
            )
        }
    }

}
