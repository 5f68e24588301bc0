/*
 * Registers the accounts feature's dependency graph with Koin as one module, accountsModule, whose
 * body calls five Module extension helpers that add shared singletons, presenter factories,
 * repositories, use cases and Android view models. Singles are built once per container and
 * shared, factories build a new instance on every request, and viewModel definitions are kept by
 * the requesting owner's ViewModelStore. Constructor-reference definitions (singleOf, factoryOf,
 * viewModelOf) fill each constructor parameter with get() from the container. Lambda definitions
 * instead hand the caller's ParametersHolder to a definition object that builds the instance.
 */
package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.domain.repository.DownloadHistoryRepository
import fr.lantabex.pulsar.accounts.domain.repository.ContractNameRepository
import fr.lantabex.pulsar.accounts.domain.usecase.AdvancedSearchUseCase
import unnamed.TransactionPageLoader
import fr.lantabex.pulsar.accounts.domain.usecase.SuggestionUseCase
import fr.lantabex.pulsar.accounts.domain.usecase.TransactionBapiUseCase
import fr.lantabex.pulsar.accounts.domain.usecase.TransactionHistoryUseCase
import fr.lantabex.pulsar.accounts.ui.aggregation.bank.choices.AggregationAccountsPresenter
import fr.lantabex.pulsar.accounts.ui.aggregation.bank.choices.account.type.AggregationAccountTypeSelectionViewModel
import fr.lantabex.pulsar.accounts.ui.aggregation.bank.list.AggregationBankListPresenter
import fr.lantabex.pulsar.accounts.ui.aggregation.bank.search.SearchPresenter
import fr.lantabex.pulsar.accounts.ui.aggregation.configuration.account.AccountConfigurationPresenter
import fr.lantabex.pulsar.accounts.ui.aggregation.configuration.bank.BankConfigurationPresenter
import fr.lantabex.pulsar.accounts.ui.aggregation.deeplink.AggregationDeeplinkViewModel
import fr.lantabex.pulsar.accounts.ui.categorization.content.CategorizationContentPresenter2
import fr.lantabex.pulsar.accounts.ui.categorization.modal.CategorizationModalPresenter
import fr.lantabex.pulsar.accounts.ui.customtabs.creation.CustomTabsCreationPresenter
import fr.lantabex.pulsar.accounts.ui.customtabs.reorder.CustomTabsReorderPresenter
import fr.lantabex.pulsar.accounts.ui.customtabs.selection.CustomTabsAccountSelectionPresenter
import unnamed.AccountSelectionPresenter
import fr.lantabex.pulsar.accounts.ui.incur.CardIncurPresenter
import fr.lantabex.pulsar.accounts.ui.legalcapacity.LegalCapacityPresenter
import fr.lantabex.pulsar.accounts.ui.location.LocationPreferencePresenter
import fr.lantabex.pulsar.accounts.ui.product.account.AccountDetailsViewModel
import fr.lantabex.pulsar.accounts.ui.product.account.actions.AccountActionsViewModel
import fr.lantabex.pulsar.accounts.ui.product.account.historydownload.HistoryDownloadViewModel
import fr.lantabex.pulsar.accounts.ui.product.account.label.AccountLabelEditionViewModel
import fr.lantabex.pulsar.accounts.ui.product.account.specifications.AccountSpecificationsViewModel
import fr.lantabex.pulsar.accounts.ui.product.card.CardHeaderPresenter
import fr.lantabex.pulsar.accounts.ui.product.cardincur.CardIncurDetailPresenterImpl
import fr.lantabex.pulsar.accounts.ui.product.currency.TransactionCurrencyViewModel
import fr.lantabex.pulsar.accounts.ui.product.globalcardremittance.GlobalCardRemittanceViewModel
import fr.lantabex.pulsar.accounts.ui.product.globaloperation.GlobalCardPaymentPresenter
import fr.lantabex.pulsar.accounts.ui.product.history.augmented.TransactionHistoryPresenter
import fr.lantabex.pulsar.accounts.ui.product.history.classic.TransactionHistoryPresenterImpl
import fr.lantabex.pulsar.accounts.ui.product.history.classic.detailoperation.TransactionDetailOperationViewModel
import fr.lantabex.pulsar.accounts.ui.product.history.filter.TransactionFilterViewModel
import fr.lantabex.pulsar.accounts.ui.product.loan.LoanDetailsPresenter
import fr.lantabex.pulsar.accounts.ui.product.upcoming.TransactionUpcomingViewModel
import fr.lantabex.pulsar.accounts.ui.search.advanced.AdvancedSearchViewModel
import fr.lantabex.pulsar.accounts.ui.search.classic.ClassicSearchPresenter
import fr.lantabex.pulsar.accounts.ui.synthesis.SynthesisPresenter
import fr.lantabex.pulsar.accounts.ui.synthesis.account.SynthesisAccountPresenter
import fr.lantabex.pulsar.accounts.ui.synthesis.customize.SynthesisCustomizePresenter
import fr.lantabex.pulsar.accounts.ui.synthesis.helper.SynthesisPromoHelper
import fr.lantabex.pulsar.accounts.ui.transaction.comment.CommentEditionViewModel
import fr.lantabex.pulsar.accounts.ui.transaction.details.TransactionDetailsPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import unnamed.AccountUseCase
import unnamed.AccountAggregator
import unnamed.BankAuthenticationPresenter
import unnamed.AggregationTermsPresenterContract
import unnamed.AggregationConfigurationPresenterContract
import unnamed.RecategorizationViewModel
import unnamed.AugmentedSynthesisViewMapper
import unnamed.ContractSynthesisRepository
import unnamed.CurrencyAccountStates
import unnamed.UseCaseObserver
import unnamed.OnboardingPageTracker
import unnamed.ProfileUseCase
import fr.lantabex.pulsar.sdk.domain.digitalcommunication.NotificationCenterService
import unnamed.CustomerSynthesisCache
import unnamed.LegalCapacityUseCase
import unnamed.UserPreferencesManager
import unnamed.FundingInfoRepository
import unnamed.FundingInfoLoader
import unnamed.AccountTracking
import unnamed.AccountItemMapper
import unnamed.LifeInsuranceBalanceRepository
import unnamed.LifeInsuranceStateProvider
import unnamed.RevolvingCreditUseCase
import unnamed.CasdenHelper
import unnamed.RefreshHelper
import unnamed.DeferPaymentCalculator
import unnamed.TransactionHistoryLoader
import fr.lantabex.pulsar.sdk.configuration.FundingAllocationsResourceFactory
import fr.lantabex.pulsar.sdk.configuration.NavigationServiceDefinition
import fr.lantabex.pulsar.sdk.configuration.CustomerSynthesisDefinition
import unnamed.ContractAccountsRepository
import unnamed.SynchronizationChecker
import unnamed.SynthesisViewFilters
import unnamed.RibIbanUseCase
import unnamed.SynthesisRowBuilder
import unnamed.SynthesisCoordinator
import unnamed.TransactionDetailsService
import unnamed.SearchFilterHolder
import unnamed.TransactionFilter2
import unnamed.TransactionMapper
import unnamed.TransactionRepository
import unnamed.TransactionsRepository
import unnamed.UpcomingTransactionsRepository
import unnamed.UpcomingTransactionsRepository2
import unnamed.UpcomingApiFacade

/**
 * The five helpers only add definitions. Koin builds each instance lazily when it is first
 * requested, so the call order here does not affect resolution. A constructor parameter whose type
 * is declared neither here nor in another loaded module fails at runtime, when that graph is first
 * resolved, not at startup.
 * Left out: the definitions of types that no class of the tree declares or asks for
 * (BannerUseCase, PfmUseCase, ContractAnalyticsTracker, AccountIconProvider, AccountEligibilityUseCase,
 * SynthesisRefreshNotifier, FavoritesUseCase/Repository, ContractsRepository, the AggregationIntro,
 * AggregationBankDetails and AggregationSuccess presenters and contracts,
 * AccountsInfo, AggregationError, AccountSharing, SearchResults, AggregationRenewal and
 * ProductDocuments presenters, AggregationStatusProvider, LoanUseCase, AccountOpeningUseCase,
 * UserProfileUseCase, AggregationBanksUseCase, TransactionSearchCoordinator,
 * SearchSuggestionsUseCase, SynthesisTabsRepository).
 */
val accountsModule = module {
    accountsSingles()
    accountsPresenters()
    accountsRepositories()
    accountsUseCases()
    accountsViewModels()
}

internal fun Module.accountsSingles() {
    // The lambda gets the Scope as its receiver and the caller's ParametersHolder, and passes both
    // to AccountsResourcesSingleDefinition. Because this is a single, only the parameters of the
    // first resolution are used. Every later request receives that same instance, whatever
    // parameters it passes.
    single { params -> AccountsResourcesSingleDefinition(this, params) }
    // With singleOf, Koin calls the constructor reference once and resolves each of its parameters
    // by type. If any parameter type has no definition, the first injection fails.
    singleOf(::NotificationCenterService)
    singleOf(::CurrencyAccountStates)
    singleOf(::UserPreferencesManager)
    singleOf(::AccountAggregator)
    singleOf(::SynthesisPromoHelper)
    singleOf(::SynthesisCoordinator)
    singleOf(::TransactionMapper)
    singleOf(::AugmentedSynthesisViewMapper)
    // Its preferences file is named by the SDK's definition; no module serves SharedPreferences.
    single(definition = CustomerSynthesisDefinition)
    singleOf(::FundingInfoLoader)
    // AccountSingleDefinition is called as a function with the scope and parameters. As with the
    // resources single above, parameters given after the first resolution are ignored.
    single { params -> AccountSingleDefinition.invoke(this, params) }
    singleOf(::ContractAccountsRepository)
    singleOf(::SynthesisViewFilters)
    singleOf(::SynchronizationChecker)
    singleOf(::AccountTracking)
    // What the synthesis account presenter and its coordinator take, which no definition served.
    singleOf(::AccountItemMapper)
    // Each of these singles lives as long as the container. Any state they hold, such as a
    // provider's cached value, is seen by every presenter and view model that injects them.
    singleOf(::LifeInsuranceStateProvider)
    singleOf(::LifeInsuranceBalanceRepository)
    singleOf(::RevolvingCreditUseCase)
    // The defer/optimise flags the classic search and the coach subscription details read.
    singleOf(::DeferPaymentCalculator)
    singleOf(::CasdenHelper)
    singleOf(::RefreshHelper)
}

/**
 * Every entry here is a factory, so each injection or get() builds a fresh presenter. A screen
 * that resolves its presenter twice gets two independent instances.
 */
internal fun Module.accountsPresenters() {
    // The second argument of factoryOf is run against the bean definition, so it can add a
    // qualifier or extra bound types. Function references such as IncurBinding::addBindings fill
    // the same role as the configurer objects.
    factoryOf(::CustomTabsCreationPresenter, CreationFactoryConfigurer)
    factoryOf(::CardIncurPresenter, IncurBinding::addBindings)
    factoryOf(::SynthesisCustomizePresenter, CustomizeFactoryConfigurer)
    factoryOf(::SynthesisPresenter, SynthesisFactoryConfigurer)
    // Each request builds a new instance from the caller's parameters. The definition gets no type
    // argument, so it is registered under whatever type the invoke call returns.
    factory { params -> RibIbanFactoryDefinition(this, params) }
    // The aggregation terms screen resolves its presenter as AggregationTermsPresenterContract, with its cache directory.
    factory<AggregationTermsPresenterContract> { params -> TermsViewModelDefinition.invoke(this, params) }
    // The bank authentication screen resolves its presenter with its isFromSynthesis flag.
    factory<BankAuthenticationPresenter> { params -> BankAuthenticationDefinition.invoke(this, params) }
    // The aggregation configuration screen resolves its presenter as AggregationConfigurationPresenterContract, with its cache directory.
    factory<AggregationConfigurationPresenterContract> { params -> ConfigurationFactoryDefinition.invoke(this, params) }
    // The binding's addBindings runs on the definition, so it decides which extra types, besides
    // TransactionDetailsPresenter, this factory can be resolved as.
    factoryOf(::TransactionDetailsPresenter, TransactionDetailsBinding::addBindings)
    factoryOf(::CategorizationContentPresenter2, CategorizationContentBinding::addBindings)
    factoryOf(::CategorizationModalPresenter, CategorizationModalBinding::addBindings)
    factoryOf(::AggregationBankListPresenter, BankListBinding::addBindings)
    factoryOf(::SearchPresenter, BankSearchFactoryConfigurer)
    factoryOf(::AggregationAccountsPresenter, ChoicesFactoryConfigurer)
    factoryOf(::AccountSelectionPresenter, AccountSelectionFactoryConfigurer)
    factoryOf(::LegalCapacityPresenter, LegalCapacityFactoryConfigurer)
    factoryOf(::LocationPreferencePresenter, LocationFactoryConfigurer)
    factoryOf(::BankConfigurationPresenter, BankConfigurationFactoryConfigurer)
    // UseCaseObserver and OnboardingPageTracker are factories too. Two consumers therefore never
    // share an observer or tracker instance through this module.
    factoryOf(::UseCaseObserver, AccountListFactoryConfigurer)
    factoryOf(::OnboardingPageTracker, OnboardingPageTrackerFactoryConfigurer)
    factoryOf(::CustomTabsAccountSelectionPresenter, SelectionFactoryConfigurer)
    factoryOf(::CustomTabsReorderPresenter, ReorderFactoryConfigurer)
    factoryOf(::SynthesisAccountPresenter, AccountSynthesisFactoryConfigurer)
    factoryOf(::TransactionHistoryPresenter, AugmentedHistoryFactoryConfigurer)
    factoryOf(::TransactionHistoryPresenterImpl, ClassicHistoryFactoryConfigurer)
    factoryOf(::LoanDetailsPresenter, LoanFactoryConfigurer)
    factoryOf(::ClassicSearchPresenter, ClassicSearchBinding::addBindings)
    factoryOf(::AccountConfigurationPresenter, AggregationAccountBinding::addBindings)
    factoryOf(::CardIncurDetailPresenterImpl, CardInCurBinding::addBindings)
    factoryOf(::GlobalCardPaymentPresenter, GlobalOperationBinding::addBindings)
    factoryOf(::CardHeaderPresenter, CardBinding::addBindings)
    // The search carousel's presenter, with the ids, counts, source and page size its screen passes.
    factory { params -> SettingsFactoryDefinition.invoke(this, params) }
    // The history carousel's presenter, with its source and paging as the activity passes them.
    factory { params -> AggregationSettingsDefinition.invoke(this, params) }
}

/**
 * This helper is public, unlike the others (internal, for AccountsModuleConfigurer), so it can be
 * called from outside this module. All of its entries are singles shared across the whole container.
 */
fun Module.accountsRepositories() {
    // Each repository is a single. Any cache or in-memory state it keeps is shared by all use
    // cases and presenters for the whole container lifetime.
    singleOf(::ContractSynthesisRepository)
    singleOf(::TransactionsRepository)
    singleOf(::TransactionRepository)
    singleOf(::UpcomingTransactionsRepository)
    singleOf(::DownloadHistoryRepository)
    singleOf(::ContractNameRepository)
    singleOf(::FundingInfoRepository)
    // The funding allocations resource FundingInfoRepository reads.
    single(definition = FundingAllocationsResourceFactory)
}

internal fun Module.accountsUseCases() {
    // These entries are factories: each consumer gets its own builder, loader or service instance.
    factoryOf(::SynthesisRowBuilder)
    factoryOf(::RibIbanUseCase)
    factoryOf(::TransactionBapiUseCase)
    factoryOf(::TransactionDetailsService)
    factoryOf(::UpcomingTransactionsRepository2)
    factoryOf(::UpcomingApiFacade)
    factoryOf(::SuggestionUseCase)
    factoryOf(::TransactionHistoryLoader)
    factoryOf(::AccountUseCase)
    factoryOf(::TransactionFilter2)
    // The search carousel's pages, read through the advanced search.
    factoryOf(::TransactionPageLoader)
    // From here the entries are singles. A factory-defined dependency injected into one of them is
    // created once and then held for the container's life. For example, a single that takes
    // TransactionFilter2 keeps the first filter it received.
    singleOf(::TransactionHistoryUseCase)
    // RecategorizationViewModel is registered with singleOf, not viewModelOf. Koin therefore
    // shares one instance across all callers, and no ViewModelStore holds or clears it.
    singleOf(::RecategorizationViewModel)
    singleOf(::ProfileUseCase)
    singleOf(::LegalCapacityUseCase)
    singleOf(::AdvancedSearchUseCase)
    // SearchFilterHolder is a single. A filter set on one search screen is still present when
    // another screen resolves the holder, until something resets it.
    singleOf(::SearchFilterHolder)
}

internal fun Module.accountsViewModels() {
    // viewModelOf definitions are meant to be resolved through the Koin view model delegates. Each
    // ViewModelStoreOwner gets its own instance, which the store keeps across configuration
    // changes and clears when the owner finishes.
    viewModelOf(::AccountActionsViewModel)
    viewModelOf(::AggregationDeeplinkViewModel)
    viewModelOf(::TransactionDetailOperationViewModel)
    viewModelOf(::AggregationAccountTypeSelectionViewModel)
    viewModelOf(::TransactionFilterViewModel)
    viewModelOf(::AccountDetailsViewModel)
    viewModelOf(::CommentEditionViewModel)
    viewModelOf(::AccountSpecificationsViewModel)
    // The store builds a view model only when it holds none for that owner. Parameters passed when
    // an instance already exists are therefore not applied.
    viewModel { params -> UpcomingViewModelDefinition.invoke(this, params) }
    viewModel { params -> HistoryDownloadViewModelDefinition.invoke(this, params) }
    viewModelOf(::GlobalCardRemittanceViewModel)
    viewModelOf(::AdvancedSearchViewModel)
    viewModelOf(::TransactionCurrencyViewModel)
    // As with the upcoming and history download entries, the type registered is the return type of
    // the definition's invoke. The label edition screen must request that type with the parameters
    // the definition reads.
    viewModel { params -> AccountLabelViewModelDefinition.invoke(this, params) }
}
