/*
 * Builds one Koin module holding the coach and green coach bindings and hands it out through
 * getCoachModule. The module block passes itself to five register functions, and each one runs a
 * private Module extension, so every definition lands in the same module. Repositories and most
 * use cases are singletons, presenters and page loaders are factories built on each request, and
 * screens get Koin view models. Several definitions take runtime parameters that callers must pass
 * in the declared order. One presenter contract is bound twice, so the second binding must be
 * requested with the exposed qualifier.
 */
package unnamed

import fr.lantabex.pulsar.accountssdk.ui.periodselection.PeriodSelectionViewModel
import fr.lantabex.pulsar.coach.domain.repository.CoachAccountsMenigaRepository
import fr.lantabex.pulsar.coach.domain.usecase.AccountSelectionUseCase
import fr.lantabex.pulsar.coach.domain.usecase.SynthesisUseCase
import fr.lantabex.pulsar.coach.domain.usecase.topcategories.TopCategoriesUseCase
import fr.lantabex.pulsar.coach.ui.accountselection.AccountSelectionViewModel
import fr.lantabex.pulsar.coach.ui.balance.BalanceViewModel
import fr.lantabex.pulsar.coach.ui.common.delegate.PreferredAccountDelegate
import fr.lantabex.pulsar.coach.ui.notifications.accountamount.AccountAmountPresenter
import fr.lantabex.pulsar.coach.ui.notifications.accountschoice.standard.CoachNotificationsAccountsChoicePresenter
import fr.lantabex.pulsar.coach.ui.notifications.cardschoice.NotificationsCardsChoicePresenter
import fr.lantabex.pulsar.coach.ui.notifications.cardsfornoneuroineeechoice.NotificationCardsChoicePresenter
import fr.lantabex.pulsar.coach.ui.notifications.detail.NotificationDetailPresenter
import fr.lantabex.pulsar.coach.ui.notifications.main.CoachNotificationsMainPresenter
import fr.lantabex.pulsar.coach.ui.notifications.outstandingsettings.OutstandingSettingsPresenter
import fr.lantabex.pulsar.coach.ui.notifications.transactionssettings.CoachNotificationsTransactionsSettingsPresenter
import fr.lantabex.pulsar.coach.ui.subscriptions.details.SubscriptionDetailsPresenter
import fr.lantabex.pulsar.coach.ui.subscriptions.main.SubscriptionsMainViewModel
import fr.lantabex.pulsar.coach.ui.topcategories.TopCategoriesViewModel
import fr.lantabex.pulsar.coach.ui.tracking.TrackingViewModel
import fr.lantabex.pulsar.greencoach.ui.actuality.ActualityViewModel
import fr.lantabex.pulsar.greencoach.ui.co2average.CarbonAverageViewModel
import fr.lantabex.pulsar.greencoach.ui.co2convertor.ConvertorViewModel
import fr.lantabex.pulsar.greencoach.ui.co2equivalent.EquivalentViewModel
import fr.lantabex.pulsar.greencoach.ui.co2modifier.CarbonModifierViewModel
import fr.lantabex.pulsar.greencoach.ui.co2goal.GoalViewModel
import fr.lantabex.pulsar.greencoach.ui.decarbonizemymobility.DecarbonizeMobilityViewModel
import fr.lantabex.pulsar.greencoach.ui.mobilityhelpavailable.MobilityHelpAvailableViewModel
import fr.lantabex.pulsar.greencoach.ui.myexpenses.MyExpensesViewModel
import fr.lantabex.pulsar.greencoach.ui.orientmysavings.OrientMySavingsViewModel
import fr.lantabex.pulsar.greencoach.ui.rightfundinghub.RightFundingHubViewModel
import fr.lantabex.pulsar.greencoach.ui.understandissues.UnderstandIssuesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Qualifier that gives the second AccountsChoicePresenterContract factory its own key, apart from
 * the unqualified one.
 */
@Suppress("VariableMaxLength")
private val accountsChoiceValidationQualifier: Qualifier = named("COACH_NOTIFICATIONS_ACCOUNTS_CHOICE_VALIDATION_PRESENTER")
/**
 * The order of the register calls does not affect resolution, because each get() inside a
 * definition runs only when that definition is instantiated, not when the module is built.
 */
private val coachKoinModule = module {

    registerRepositories(this)
    registerFactories(this)
    registerViewModels(this)
    registerUseCases(this)
    registerDelegates(this)
}

/**
 * Each register function is public while the matching add function is private, so these
 * definitions can be applied to a module supplied by the caller as well as to coachKoinModule.
 */
fun registerDelegates(koinModule: Module) {
    with(koinModule) {
        addDelegates()
    }
}

fun registerFactories(koinModule: Module) {
    with(koinModule) {
        addFactories()
    }
}

fun registerRepositories(koinModule: Module) {
    with(koinModule) {
        addRepositories()
    }
}

fun registerUseCases(koinModule: Module) {
    with(koinModule) {
        addUseCases()
    }
}

fun registerViewModels(koinModule: Module) {
    with(koinModule) {
        addViewModels()
    }
}

/**
 * Exposes the private qualifier so callers can resolve the qualified AccountsChoicePresenterContract.
 */
fun getAccountsChoiceQualifier() = accountsChoiceValidationQualifier

/**
 * Returns the same module instance on every call, because coachKoinModule is a top-level val built
 * once.
 */
fun getCoachModule() = coachKoinModule

private fun Module.addDelegates() {
    // Consumers ask for the concrete PreferredAccountDelegate type.
    single<PreferredAccountDelegate> {
        // Being a single, one PreferredAccountDelegate is shared by every consumer that resolves
        // it.
        PreferredAccountDelegate(get())
    }
}

@Suppress("LongMethod")
private fun Module.addFactories() {
    // factory<T> registers the instance only under T, so callers must ask for
    // PfmSynchronizationView, not for the presenter class.
    factory<PfmSynchronizationView> {
        PfmSynchronizationPresenter(get(), get())
    }

    // Callers must supply parametersOf(subscriptionMutationId, monthDiffNumber), a String then an
    // Int, because the destructured values are read by position.
    factory<SubscriptionsDetailsPresenter> { (subscriptionMutationId: String, monthDiffNumber: Int) ->
        SubscriptionDetailsPresenter(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            subscriptionMutationId,
            monthDiffNumber
        )
    }

    // Resolved as PasswordView, and it needs a ReportFilter followed by an Int, which go into the
    // last two constructor slots.
    factory<PasswordView> { (transactionsInput: ReportFilter, overviewHomeItem: Int) ->
        CoachTransactionsPresenter(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            transactionsInput,
            overviewHomeItem
        )
    }

    factory<CoachNotificationsPresenter> {
        CoachNotificationsMainPresenter(get(), get(), get(), get(), get())
    }

    factory<CoachNotificationsView> {
        // The final constructor argument is fixed at 10 for every instance, not supplied by the
        // caller.
        NotificationDetailPresenter(get(), get(), get(), get(), get(), get(), get(), get(), 10)
    }

    // This unqualified binding is what a plain AccountsChoicePresenterContract lookup returns.
    factory<AccountsChoicePresenterContract> {
        CoachNotificationsAccountsChoicePresenter(get(), get(), get(), get())
    }
    factory<CardsChoicePresenterContract> {
        NotificationsCardsChoicePresenter(get(), get(), get(), get())
    }
    factory<ForcedChoiceNotificationView> {
        NotificationCardsChoicePresenter(get(), get(), get(), get())
    }

    factory<OutstandingSettingsPresenterContract> {
        OutstandingSettingsPresenter(get(), get(), get(), get())
    }
    // The green coach hub screens' presenters.
    factory { GreenCoachCarbonFootprintHubPresenter(get(), get()) }
    // Definitions without a type argument are keyed by their concrete class, so they are requested
    // by that class name.
    factory { GreenCoachCarbonFootprintResultPresenter(get(), get()) }
    factory { GreenCoachAdaptMyHomePresenter(get(), get()) }
    factory { GreenCoachGetKnowHelpAvailablePresenter(get()) }
    factory { GreenCoachMainPresenter(get(), get()) }
    // Keyed by CoachNotificationsTransactionsSettingsPresenter itself; the caller passes the Int
    // subscriptionId, which becomes the last constructor argument.
    factory { (subscriptionId: Int) ->
        CoachNotificationsTransactionsSettingsPresenter(get(), get(), get(), get(), get(), subscriptionId)
    }
    // Qualified so it does not clash with the unqualified AccountsChoicePresenterContract factory above; request it
    // with getAccountsChoiceQualifier(), since a plain AccountsChoicePresenterContract lookup resolves to
    // CoachNotificationsAccountsChoicePresenter.
    factory<AccountsChoicePresenterContract>(accountsChoiceValidationQualifier) {
        AccountsChoiceNotificationsViewModel(get(), get(), get(), get())
    }
    // Also needs an Int subscriptionId from the caller, which goes into the seventh and last
    // constructor slot.
    factory<AccountAmountView> { (subscriptionId: Int) ->
        AccountAmountPresenter(get(), get(), get(), get(), get(), get(), subscriptionId)
    }

    // Parameter order differs from constructor order: callers pass (loadRange, page, forcedItem,
    // source, operationDayFilterRange), but source is moved to the last constructor slot and
    // operationDayFilterRange is moved ahead of it. For example, parametersOf(30, 0, 5, src, 7)
    // yields constructor arguments 30, 0, 5, 7, then src.
    factory<TransactionCarouselPageLoader> { (loadRange: Int, page: Int, forcedItem: Int, source: TransactionSource?, operationDayFilterRange: Int) ->
        TransactionCarouselPageLoader(
            get(),
            get(),
            loadRange,
            page,
            forcedItem,
            operationDayFilterRange,
            get(),
            source
        )
    }
}

private fun Module.addRepositories() {
    // Singletons here live as long as the Koin container, so any cached state they hold is shared
    // by all screens.
    single {
        TopMerchantsRepository(get())
    }
    single<CoachAccountsMenigaRepository> {
        CoachAccountsMenigaRepository(get(), get(), get(), get(), get())
    }

    single { CoachNotificationsRepository(get()) }
    // bind makes the same singleton also resolvable as CardNotificationRepository, so both lookups
    // return one instance.
    single { CoachCardNotificationRepository(get()) } bind CardNotificationRepository::class
    single { SeriesRepository(get(), get()) }
}

private fun Module.addUseCases() {
    // Registered as a single, so one MerchantSubscriptionsViewModel instance is shared by
    // everything that resolves it.
    single {
        MerchantSubscriptionsViewModel(
            get(),
            get()
        )
    }
    single { AccountSelectionUseCase(get(), get()) }
    single { AccountsChoiceUseCase(get(), get()) }
    // Factories give each requester a fresh TransactionSeriesSource, unlike the singletons around
    // it.
    factory { TransactionSeriesSource(get()) }

    // A new TopCategoriesUseCase is built per request, as is SynthesisUseCase below.
    factory {
        TopCategoriesUseCase(get(), get())
    }
    factory {
        SynthesisUseCase(get(), get())
    }
    single {
        CoachNotificationFilter(get(), get())
    }

    single {
        PersonMediaProvider(get(), get())
    }

    single {
        CardNotificationManager(get(), get())
    }

    // These three take no dependencies; as singletons, any state they hold is shared app-wide.
    single {
        PendingThresholdEvents()
    }

    single {
        NotificationSettingsEditor()
    }

    single {
        NotificationsSettingsUseCase()
    }

    // Unlike TransactionCarouselPageLoader, which is a per-request factory with caller parameters,
    // this loader is one shared instance with only injected dependencies.
    single {
        TransactionPageLoader2(get(), get(), get())
    }
}

@Suppress("LongMethod")
private fun Module.addViewModels() {
    // The tracker String is used only when the view model is first created for its owner; a later
    // lookup from the same owner returns the retained instance and ignores new parameters.
    viewModel { (tracker: String) ->
        TrackingViewModel(get(), get(), get(), tracker)
    }
    // Needs a PeriodUnit from the caller as its third constructor argument.
    viewModel { (periodUnit: PeriodUnit) ->
        PeriodSelectionViewModel(get(), get(), periodUnit)
    }
    // The caller passes a TransactionFilterType, which goes into the last constructor slot after
    // six injected dependencies.
    viewModel { (fatFilter: TransactionFilterType) ->
        TopCategoriesViewModel(get(), get(), get(), get(), get(), get(), fatFilter)
    }
    viewModel {
        BalanceViewModel(get(), get(), get(), get(), get())
    }
    viewModel {
        SubscriptionsMainViewModel(get(), get(), get(), get(), get(), get(), get())
    }
    viewModel {
        AccountSelectionViewModel(get(), get())
    }
    // The green coach screens' view models.
    viewModel { CarbonAverageViewModel(get()) }
    viewModel { ConvertorViewModel(get(), get()) }
    viewModel { EquivalentViewModel(get()) }
    viewModel { CarbonModifierViewModel(get()) }
    viewModel { GoalViewModel(get()) }
    viewModel { MobilityHelpAvailableViewModel(get(), get()) }
    viewModel { OrientMySavingsViewModel(get(), get()) }
    viewModel { RightFundingHubViewModel(get(), get(), get()) }
    viewModel { UnderstandIssuesViewModel(get(), get()) }
    viewModel { DecarbonizeMobilityViewModel(get(), get()) }
    viewModel { ActualityViewModel(get(), get(), get(), get()) }
    // The screen passes parametersOf(categoryIds, categoryTitleId).
    viewModel { (categoryIds: ArrayList<Int>, categoryTitleId: Int) ->
        MyExpensesViewModel(get(), get(), categoryIds, categoryTitleId, get(), get())
    }
}
