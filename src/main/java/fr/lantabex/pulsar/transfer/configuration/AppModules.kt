/*
 * Declares the Koin dependency-injection definitions for the transfer feature, grouped into Module
 * extension functions that each add one set of factories or singletons to the receiver module.
 * moduleDefinition builds the module and hands its receiver to ModuleDefinitions.
 * registerAllFeatures bundles five of the other groups with three factories of its own, so one
 * call covers them all. A single definition gives one shared instance per Koin container, built on
 * first request, while a factory definition builds a new instance on every resolution.
 */
package fr.lantabex.pulsar.transfer.configuration

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.new
import org.koin.dsl.bind
import org.koin.dsl.module
import unnamed.PainterCache
import unnamed.PayeeRepository
import unnamed.PayeeSearchBase
import unnamed.TransferHistoryListPresenter
import unnamed.TransferHistoryStandingListPresenter
import unnamed.TransferMapper2
import unnamed.TransferWiseMapper

/**
 * The module lambda runs right away when this top-level value is initialised, so what
 * ModuleDefinitions adds to the receiver is fixed from then on.
 */
val moduleDefinition: Module = module {
    // The registrations below, plus the filters and holders the transfer screens inject.
    ModuleDefinitions(this)
}

fun Module.registerCoreServices() {
    // androidContext() fails if Koin was started without an Android context, and since this is a
    // single, the cache is built once on first request and then shared.
    single { PainterCache(androidContext()) }
}

fun Module.registerAccountFactories() {
    factory(definition = TransferMapperFactory)
    factory(definition = TransferRequestMapperFactory)
    factory(definition = PaylibMapperFactory)
    // new(::TransferMapper2) resolves each constructor parameter with get(), so every parameter
    // type must be declared somewhere in the graph.
    factory { new(::TransferMapper2) }
    // Takes no dependencies, and each injection gets its own instance.
    factory { TransferWiseMapper() }
    factory(definition = ScreenContractFactory)
    factory(definition = TransferItemMapperFactory)
}

fun Module.registerPtopScreens() {
    factory(definition = PtopConfigurationFactory)
    factory(definition = PtopTransferCreationFactory)
    factory(definition = PayeeContactListFactory)
    factory(definition = RecipientFactory)
    factory(definition = StandaloneFactory)
    factory(definition = ConditionDetailFactory)
    factory(definition = AccountSettingsFactory)
    factory(definition = AccountEligibleListFactory)
}

/**
 * Every nested call adds to the same receiver module, so the order of these calls only changes the
 * order of declaration.
 */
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
    single(definition = transferMapper)
    single(definition = paylibRepository)
    single(definition = paylibRepository2)
    single(definition = paylibEligibility)
    single(definition = paylibEligibilityRepository)
    single(definition = transferProgressUseCase)
}

fun Module.registerAccountUiFactories() {
    factory(definition = transferMainPresenter)
    factory(definition = transferDebitAccountViewModel)
    factory(definition = accountCreditListPresenter)
    factory(definition = CreationViewModelFactory)
    factory(definition = CreationDetailFactory)
    factory(definition = TransferCreationViewFactory)
    factory(definition = AccountListFactory)
}

fun Module.registerHistoryFactories() {
    factory(definition = HistoryFactory)
    factory(definition = TransferViewModelFactory)
    factory(definition = MessageViewFactory)
    factory(definition = HistoryDetailFactory)
    factory(definition = HistoryEditionFactory)
    // get() resolves the single constructor argument by its inferred type from the same container,
    // and this also holds for the next line.
    factory { TransferHistoryListPresenter(get()) }
    factory { TransferHistoryStandingListPresenter(get()) }
}

fun Module.registerSettingsFactories() {
    factory(definition = PollingCoordinatorFactory)
    factory(definition = PayeeDetailFactory)
    factory(definition = TransferOverviewFactory)
    factory(definition = DestinationListFactory)
    factory(definition = TransferSettingsUseCaseFactory)
}

fun Module.registerMiscFactories() {
    factory(definition = WiseQuoteFactory)
    factory(definition = QuoteRepositoryFactory)
    factory(definition = faqPresenter)
    factory(definition = transferWisePresenter)
}

fun Module.registerSecurityServices() {
    single(definition = transferCreationUseCase)
    single(definition = transferDraftUseCase)
    single(definition = paylibAdhesionStore)
    single(definition = debtorTransferUseCase)
    // bind lets the same singleton instance also be resolved as PayeeRepository, so both lookups
    // return one shared object.
    single(definition = payeeRepository) bind PayeeRepository::class
    // Also resolvable through its PayeeSearchBase type
    single(definition = payeeValidationUseCase) bind PayeeSearchBase::class
    single(definition = currencySelectionViewModel)
}

/**
 * These four are factories, so each resolution builds a new instance and none of them keep state
 * between requests.
 */
fun Module.registerLimitsFactories() {
    factory(definition = LifeInsuranceViewModelFactory)
    factory(definition = AccountLimitsFactory)
    factory(definition = AccountLimitsConsultingFactory)
    factory(definition = EpiConfigurationFactory)
}
