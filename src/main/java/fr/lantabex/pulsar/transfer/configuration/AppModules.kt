package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.accountlimitsconsulting.TransferLimitsConsultingViewModel
import fr.lantabex.pulsar.transfer.ui.accountslimits.TransferAccountsLimitsViewModel
import fr.lantabex.pulsar.transfer.ui.common.accountcreditlist.AccountCreditListContract
import fr.lantabex.pulsar.transfer.ui.common.accountlist.AccountListPresenter
import fr.lantabex.pulsar.transfer.ui.creationdetail.CreationDetailView
import fr.lantabex.pulsar.transfer.ui.epiconfiguration.EpiConfigurationViewModel
import fr.lantabex.pulsar.transfer.ui.history.TransferHistoryPresenter
import fr.lantabex.pulsar.transfer.ui.lifeInsurance.TransferLifeInsuranceViewModel
import fr.lantabex.pulsar.transfer.ui.ptopconfiguration.PtoPConfigurationPresenter
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.new
import org.koin.dsl.bind
import org.koin.dsl.module
import unnamed.CurrencySelectionViewModel
import unnamed.DebtorTransferUseCase
import unnamed.MessageView2
import unnamed.PagerView
import unnamed.PaylibAdhesionStore
import unnamed.PaylibMapper
import unnamed.PaylibRepository
import unnamed.PainterCache
import unnamed.PayeeDetailView
import unnamed.PayeeNewViewModel
import unnamed.PayeeRepositoryImpl
import unnamed.PayeeSearchBase
import unnamed.PayeeValidationUseCase
import unnamed.PersonRepository
import unnamed.QuoteRepository
import unnamed.ScreenContract2
import unnamed.ScreenContract3
import unnamed.StatementModel
import unnamed.TransferActionView
import unnamed.TransferDraft
import unnamed.TransferCreationUseCase
import unnamed.TransferMapper
import unnamed.TransferMapper2
import unnamed.TransferOperationService
import unnamed.TransferRepository
import unnamed.TransferRequestMapper
import unnamed.TransferSettingsView
import unnamed.ValueStream
import unnamed.InstantPaymentConfigurationView
import unnamed.ContentView5
import unnamed.ContractView
import unnamed.TransferView2
import unnamed.LoginView
import unnamed.ActionView
import unnamed.FormView
import unnamed.NotificationView
import unnamed.CardMenuView
import unnamed.OngoingProgressRepository
import unnamed.HistoryViewModel
import unnamed.HistoryEditionView
import unnamed.NotificationPresenter
import unnamed.PayeeListPresenter
import unnamed.PayeeListView
import unnamed.AccountDebitPresenterContract
import unnamed.QuoteProvider
import unnamed.ScreenContract1
import unnamed.CreationViewModel

/**
 * Registration order does not matter here: each lambda runs only when the type is first requested,
 * so a definition may depend on one registered later in this module.
 */
val moduleDefinition: Module = module {
    // The registrations below, plus the filters and holders the transfer screens inject.
    ModuleDefinitions(this)
}

fun Module.registerCoreServices() {
    // androidContext() throws unless the Android context was supplied when Koin was started, so
    // resolving this cache before that fails.
    single { PainterCache(androidContext()) }
}

fun Module.registerAccountFactories() {
    // new(::X) calls the constructor and fills every parameter with get(), so each parameter type
    // must have a definition somewhere in the loaded modules or resolution fails at runtime.
    factory(definition = TransferMapperFactory)
    factory(definition = TransferRequestMapperFactory)
    factory(definition = PaylibMapperFactory)
    factory { new(::TransferMapper2) }
    factory { new(::ScreenContract1) }
}

fun Module.registerPtopScreens() {
    factory(definition = PtopConfigurationFactory)
    factory { new(::ContentView5) }
    factory { new(::ContractView) }
    factory { new(::TransferView2) }
    factory(definition = StandaloneFactory)
    factory(definition = ConditionDetailFactory)
    factory(definition = AccountSettingsFactory)
    factory(definition = AccountEligibleListFactory)
}

fun Module.registerAllFeatures() {
    registerAccountUiFactories()
    registerHistoryFactories()
    registerSettingsFactories()
    factory(definition = OnboardingFactory)
    factory(definition = PaymentDetailsFactory)
    factory(definition = InstantPaymentConfigurationFactory)
    registerPtopScreens()
    registerMiscFactories()
}

fun Module.registerSingletonServices() {
    // single keeps one instance for the whole Koin container, created lazily on first request, so
    // any state these hold is shared by every consumer.
    single(definition = transferMapper)
    single { new(::PaylibRepository) }
    single(definition = paylibRepository2)
    single(definition = paylibEligibility)
    single(definition = paylibEligibilityRepository)
    single(definition = transferProgressUseCase)
}

fun Module.registerAccountUiFactories() {
    factory(definition = transferMainPresenter)
    factory(definition = transferDebitAccountViewModel)
    factory(definition = accountCreditListPresenter)
    factory { new(::CreationViewModel) }
    factory(definition = CreationDetailFactory)
    factory { new(::ScreenContract3) }
    factory(definition = AccountListFactory)
}

fun Module.registerHistoryFactories() {
    factory(definition = HistoryFactory)
    factory { new(::HistoryViewModel) }
    factory { new(::MessageView2) }
    factory(definition = HistoryDetailFactory)
    factory { new(::HistoryEditionView) }
}

fun Module.registerSettingsFactories() {
    factory(definition = PollingCoordinatorFactory)
    factory(definition = PayeeDetailFactory)
    factory(definition = TransferOverviewFactory)
    factory { new(::PayeeListView) }
    factory { new(::NotificationPresenter) }
}

fun Module.registerMiscFactories() {
    factory { new(::QuoteProvider) }
    factory(definition = QuoteRepositoryFactory)
    factory(definition = faqPresenter)
    factory(definition = transferWisePresenter)
}

fun Module.registerSecurityServices() {
    // These are singles too, so each caller sees the same instance; switching one to factory would
    // give each injection point its own copy.
    single(definition = transferCreationUseCase)
    single(definition = transferDraftUseCase)
    single(definition = paylibAdhesionStore)
    single(definition = debtorTransferUseCase)
    single(definition = payeeRepository)
    // Also resolvable through its PayeeSearchBase type
    single(definition = payeeValidationUseCase) bind PayeeSearchBase::class
    single(definition = currencySelectionViewModel)
}

fun Module.registerLimitsFactories() {
    // factory builds a fresh instance on every resolution; these view models are not tied to any
    // screen lifecycle by Koin.
    factory(definition = LifeInsuranceViewModelFactory)
    factory(definition = AccountLimitsFactory)
    factory(definition = AccountLimitsConsultingFactory)
    factory(definition = EpiConfigurationFactory)
}
