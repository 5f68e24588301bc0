package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewActionType
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategory
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId
import fr.lantabex.pulsar.operationtraysviewblue.ui.detail.OperationTraysViewDetailPresenter
import fr.lantabex.pulsar.operationtraysviewblue.ui.detailinformations.DetailInformationsPresenter
import fr.lantabex.pulsar.operationtraysviewblue.ui.detailvalidators.DetailValidatorsPresenter
import fr.lantabex.pulsar.operationtraysviewblue.ui.historyaccountsfilter.OperationTraysViewHistoryAccountsFilterPresenter
import fr.lantabex.pulsar.operationtraysviewblue.ui.home.OperationTraysViewHomePresenter
import fr.lantabex.pulsar.operationtraysviewblue.ui.operationlist.OperationTraysViewOperationListPresenter
import fr.lantabex.pulsar.operationtraysviewblue.ui.operations.OperationTraysViewOperationsPresenter
import fr.lantabex.pulsar.operationtraysviewblue.ui.summary.OperationTraysViewSummaryPresenter
import fr.lantabex.pulsar.operationtraysviewblue.ui.transferfiles.TransferFilesPresenter
import org.koin.dsl.module

/**
 * OperationTrays DI injections: Koin module in charge of creating instances for Operation Trays
 */
val operationTraysModule = module {

    // Repository / manager
    single {
        // The cast registers the singleton under OperationTraysViewRepository. Without it, get()
        // calls asking for the interface would not find this definition.
        OperationTraysViewRepositoryImpl(
            apiFacade = get(),
            mapper = get()
        ) as OperationTraysViewRepository
    }
    // Each get() is resolved by the constructor parameter's type, not its position. Definitions
    // are resolved lazily, so the order of the lines in this module does not matter.
    single { OperationTraysSearchHistory(get(), get(), get()) }
    single { HistoryFilter(get(), get()) }
    single { OperationTraysViewSynthesizer(get(), get(), get()) }
    single { ConfigRepository(get()) }
    single { OperationTraysViewInteractor(get(), get(), get()) }
    single { ProviderRepository(get()) }
    single { OperationTraysFetcher(get()) }
    single { OperationTraysViewMapper() }

    // Presenters are factories, so every injection builds a new instance. Screens therefore never
    // share presenter state, while the repositories above are built once and shared.
    factory {
        OperationTraysViewHomePresenter(
            interactor = get(),
            analyticsTagger = get(),
            schedulerProvider = get()
        ) as HomePresenterContract
    }
    factory { (operationCategory: OperationTraysViewOperationCategory) ->
        OperationTraysViewOperationListPresenter(
            interactor = get(),
            context = get(),
            schedulerProvider = get(),
            analyticsTagger = get(),
            operationCategory = operationCategory
        ) as OperationListPresenterContract
    }
    // Same parameter order as the validators and informations presenters below: category, then
    // technical id. The category is handed to the presenter as track.
    factory { (operationCategory: OperationTraysViewOperationCategory, operationTechnicalId: OperationTraysViewTechnicalId) ->
        OperationTraysViewDetailPresenter(
            interactor = get(),
            operationTraysFetcher = get(),
            schedulerProvider = get(),
            analyticsTagger = get(),
            track = operationCategory,
            technicalId = operationTechnicalId
        ) as DetailPresenterContract
    }

    factory { (operationCategory: OperationTraysViewOperationCategory, operationTechnicalId: OperationTraysViewTechnicalId) ->
        DetailValidatorsPresenter(
            interactor = get(),
            schedulerProvider = get(),
            analyticsTagger = get(),
            track = operationCategory,
            technicalId = operationTechnicalId
        ) as DetailValidatorsPresenterContract
    }

    factory { (operationCategory: OperationTraysViewOperationCategory, operationTechnicalId: OperationTraysViewTechnicalId) ->
        DetailInformationsPresenter(
            interactor = get(),
            schedulerProvider = get(),
            analyticsTagger = get(),
            track = operationCategory,
            technicalId = operationTechnicalId
        ) as DetailInformationsPresenterContract
    }

    // Koin matches these parameters by position, so the caller's parametersOf must give category,
    // action type, then operations in this order. A missing or mistyped value fails when the
    // presenter is resolved, not at startup.
    factory { (category: OperationTraysViewOperationCategory, type: OperationTraysViewActionType, orderedOperations: List<OperationTraysViewOperation>) ->
        OperationTraysViewSummaryPresenter(
            interactor = get(),
            transferFilesPresenterDependency = get(),
            providerRepository = get(),
            schedulerProvider = get(),
            analyticsTagger = get(),
            track = category,
            actionType = type,
            orderedOperations = orderedOperations
        ) as SummaryPresenterContract
    }

    // Four positional parameters: category, action type, file count, operations. Swapping
    // filesCount with another argument fails at resolution because the types differ.
    factory { (category: OperationTraysViewOperationCategory, type: OperationTraysViewActionType, filesCount: Int, orderedOperations: List<OperationTraysViewOperation>) ->
        OperationErrorsPresenter(
            schedulerProvider = get(),
            analyticsTagger = get(),
            track = category,
            actionType = type,
            filesCount = filesCount,
            orderedOperations = orderedOperations,
            configRepository = get()
        ) as OperationErrorsPresenterContract
    }

    factory {
        OperationTraysPresenter(
            schedulerProvider = get(),
            interactor = get(),
            analyticsTagger = get()
        ) as OperationTraysPresenterContract
    }

    factory {
        OperationTraysViewHistoryAccountsFilterPresenter(
            historyFilter = get(),
            interactor = get(),
            schedulerProvider = get()
        ) as HistoryAccountsFilterPresenterContract
    }

    factory {
        OperationTraysHistoryFilterPresenter(
            interactor = get(),
            schedulerProvider = get()
        ) as HistoryFilterPresenterContract
    }

    factory {
        OperationTraysViewHistoryPresenter(
            interactor = get(),
            schedulerProvider = get()
        ) as HistoryPresenterContract
    }

    factory { (operations: List<OperationTraysViewOperation>) ->
        OperationTraysViewOperationsPresenter(
            interactor = get(),
            operationTraysFetcher = get(),
            schedulerProvider = get(),
            analyticsTagger = get(),
            operations = operations
        ) as OperationsPresenterContract
    }

    factory {
        ProgressPresenter(
            schedulerProvider = get()
        ) as ProgressPresenterContract
    }

    // The caller's list object is passed on as is, not copied, so edits the presenter makes to the
    // selection are seen by whoever passed it in, and the other way round.
    factory { (selectedItems: MutableList<ErrorItemView>) ->
        OperationsInErrorPresenter(
            schedulerProvider = get(),
            selectedItems = selectedItems,
            analyticsTagger = get()
        ) as OperationsInErrorPresenterContract
    }

    factory { (category: OperationTraysViewOperationCategory) ->
        TransferFilesPresenter(
            schedulerProvider = get(),
            operationCategory = category,
            interactor = get(),
            analyticsTagger = get()
        ) as TransferFilesPresenterContract
    }
}
