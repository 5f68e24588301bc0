/*
 * Builds the Koin dependency graph for the operation trays screens. The repository, mapper and
 * helper objects are singles, so every presenter shares one instance of each. Presenters are
 * factories, so each request creates a new instance. Presenters get their shared collaborators
 * through get(), which Koin resolves by type when the presenter is created. Screen-specific values
 * such as category, technical id, action type or error lists come from the caller as injection
 * parameters.
 */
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
        // Because of the cast, Koin registers this definition under OperationTraysViewRepository,
        // so consumers must ask for the interface rather than the Impl class. Singles here are
        // built lazily on first request, so the order of declarations in this module does not
        // matter.
        OperationTraysViewRepositoryImpl(
            apiFacade = get(),
            mapper = get()
        ) as OperationTraysViewRepository
    }
    single { OperationTraysSearchHistory(get(), get(), get()) }
    single { HistoryFilter(get()) }
    single { OperationTraysViewSynthesizer(get(), get(), get()) }
    single { ConfigRepository(get()) }
    single { OperationTraysViewInteractor(get(), get(), get()) }
    single { OperationTraysSubmitter(get()) }
    single { OperationTraysFetcher(get()) }
    single { OperationTraysViewMapper() }

    factory {
        OperationTraysViewHomePresenter(get(), get(), get()) as OperationTraysView10
    }
    // The caller supplies the category through parametersOf, and Koin binds it to the destructured
    // lambda argument. Calling without that parameter fails when the instance is created.
    factory { (operationCategory: OperationTraysViewOperationCategory) ->
        OperationTraysViewOperationListPresenter(get(), get(), get(), get(), operationCategory) as OperationTraysView2
    }
    // Parameters bind by position, so callers must pass the category first and the technical id
    // second. The definitions at 49 and 53 take the same two parameters but are cast to other
    // types, so the three do not clash.
    factory { (operationCategory: OperationTraysViewOperationCategory, operationTechnicalId: OperationTraysViewTechnicalId) ->
        OperationTraysViewDetailPresenter(get(), get(), get(), get(), operationCategory, operationTechnicalId) as OperationTraysViewDetailPresenterContract
    }

    factory { (operationCategory: OperationTraysViewOperationCategory, operationTechnicalId: OperationTraysViewTechnicalId) ->
        DetailValidatorsPresenter(get(), get(), get(), operationCategory, operationTechnicalId) as ContentView
    }

    factory { (operationCategory: OperationTraysViewOperationCategory, operationTechnicalId: OperationTraysViewTechnicalId) ->
        DetailInformationsPresenter(get(), get(), get(), operationCategory, operationTechnicalId) as DetailView
    }

    // The three parameters must be passed in the order category, action type, id list. The five
    // get() calls fill the remaining constructor arguments.
    factory { (category: OperationTraysViewOperationCategory, type: OperationTraysViewActionType, technicalIds: List<OperationTraysViewTechnicalId>) ->
        OperationTraysViewSummaryPresenter(get(), get(), get(), get(), get(), category, type, technicalIds) as OperationTraysViewSummaryPresenterContract
    }

    // The trailing get() comes after the injected values, because constructor arguments follow the
    // presenter's own parameter order rather than grouping resolved and supplied values.
    factory { (category: OperationTraysViewOperationCategory, type: OperationTraysViewActionType, filesCount: Int, operationsInError: List<OperationInError>) ->
        OperationErrorsPresenter(get(), get(), category, type, filesCount, operationsInError, get()) as OperationTraysViewConfirmationPresenterContract
    }

    factory {
        OperationTraysPresenter(get(), get(), get()) as OperationTraysContract
    }

    factory {
        OperationTraysViewHistoryAccountsFilterPresenter(get(), get(), get()) as TextInputView2
    }

    factory {
        OperationTraysHistoryFilterPresenter(get(), get()) as OperationTraysView4
    }

    factory {
        OperationTraysViewHistoryPresenter(get(), get()) as OperationTraysView6
    }

    // With no cast, this presenter is registered under its concrete class, so callers request
    // OperationTraysViewOperationsPresenter directly.
    factory { (categories: List<OperationTraysViewOperationCategory>) ->
        OperationTraysViewOperationsPresenter(get(), get(), get(), get(), categories)
    }

    factory {
        ProgressPresenter(get()) as ViewContract2
    }

    // Each request builds a separate presenter bound to the error list passed in by that caller.
    factory { (operationsInError: List<OperationInError>) ->
        OperationsInErrorPresenter(get(), operationsInError, get()) as ItemListView5
    }

    factory { (category: OperationTraysViewOperationCategory) ->
        TransferFilesPresenter(get(), category, get(), get()) as OperationTraysViewTransferFilesPresenterContract
    }
}
