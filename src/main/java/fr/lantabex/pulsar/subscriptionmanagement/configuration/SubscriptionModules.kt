/*
 * Declares the Koin dependency graph for subscription management, binding presenters, view models,
 * repositories and use cases to the types callers ask for. The top-level module applies four
 * Module extension functions, so every definition ends up in one module. Each get() inside a
 * definition lambda runs only when that instance is built, so the order of these calls doesn't
 * decide what can be resolved. Singletons are shared for the container's life. Factories build a
 * new object per request and read runtime values that the caller passes with parametersOf, by
 * position.
 */
package fr.lantabex.pulsar.subscriptionmanagement.configuration

import fr.lantabex.pulsar.subscriptionmanagement.domain.myrequests.useCase.MyRequestTitleFallbackUseCase
import fr.lantabex.pulsar.subscriptionmanagement.domain.myrequests.useCase.MyRequestTitleUseCase
import fr.lantabex.pulsar.subscriptionmanagement.domain.myrequests.useCase.MyRequestsUseCase
import fr.lantabex.pulsar.subscriptionmanagement.ui.main.SubscriptionManagementPresenter
import fr.lantabex.pulsar.subscriptionmanagement.ui.main.SubscriptionPresenter
import fr.lantabex.pulsar.subscriptionmanagement.ui.main.fragment.myrequests.MyRequestsPresenter
import fr.lantabex.pulsar.subscriptionmanagement.ui.main.fragment.offers.categories.OffersCategoriesViewModel
import fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.checkandconfirmreceiptoffer.CheckAndConfirmReceiptOfferViewModel
import fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.checkoffer.MyRequestsHomeLoanCheckOfferViewModel
import fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.detail.MyRequestDetailPresenter
import fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.homeloandetail.MyRequestsHomeLoanDetailViewModel
import fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.notificationredirection.NotificationRedirectionViewModel
import fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.redirection.MyRequestsRedirectionViewModel
import fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.signaturemultifolder.SignatureMultiFolderViewModel
import fr.lantabex.pulsar.subscriptionmanagement.ui.offers.detail.OffersDetailCategoryViewModel
import fr.lantabex.pulsar.subscriptionmanagement.ui.offers.search.OffersSearchViewModel
import java.io.File
import unnamed.HomeLoanProvider
import unnamed.HomeLoanLawTimelineProvider
import unnamed.HomeLoanTimelineBuilder
import unnamed.InteractionRepository
import unnamed.MyRequestDetailContract
import unnamed.MyRequestPresenter
import unnamed.OffersRepository
import unnamed.OffersResource
import unnamed.TextKeys
import org.koin.android.ext.koin.androidContext
import unnamed.OffersViewModel
import unnamed.SubscriptionManagementViewPagerItem
import unnamed.PersonalLoanSynthesisRepository
import unnamed.PersonalLoanSynthesisRepositoryImpl
import unnamed.PurchaseProposalSource
import unnamed.PurchaseFolderApi
import unnamed.PurchaseProposalRepository
import unnamed.SignatureBookInitiator
import unnamed.SignatureFolderDataSource
import unnamed.SignatureFolderRepository2
import unnamed.HomeLoanTimeLineHelper
import unnamed.createNameAlias
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.Qualifier
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Named qualifiers that separate the two MyRequestsUseCase singletons below. This one is
 * file-private, so only definitions here can name it, while proposalFolderIdQualifier is public so
 * code elsewhere can request the fallback use case.
 */
private val signatureIdQualifier: Qualifier = createNameAlias("FOR_SIGNATURE_ID")
val proposalFolderIdQualifier: Qualifier = createNameAlias("PROPOSAL_FOLDER_ID")

/**
 * Registration is done by the four extension calls plus the timeline helper single, so a new
 * definition belongs in one of those functions or here.
 */
val module = module {
    registerMainFactories()
    registerViewModels()
    registerSingletons()
    registerUseCases()
    // One shared HomeLoanTimeLineHelper, whose single dependency is resolved by type on first use.
    single { HomeLoanTimeLineHelper(get()) }
}

/**
 * Presenter factories: each injection builds a fresh presenter, and the caller's parameters are
 * destructured in declaration order.
 */
fun Module.registerMainFactories() {

    // The one Boolean parameter is forwarded as fromNotificationsByRequestsDetail. Callers must
    // pass it, because resolution fails when a parameter is missing.
    factory<SubscriptionPresenter> { (isFromBackgroundDeepLink: Boolean) ->
        SubscriptionManagementPresenter(
            scheduler = get(),
            pulsarConfiguration = get(),
            myRequestsUseCase = get(),
            offersUseCase = get(),
            tagManager = get(),
            customerSynthesisPreferencesWrapper = get(),
            fromNotificationsByRequestsDetail = isFromBackgroundDeepLink
        )
    }

    // Takes the request id, then the deep-link flag. A null id becomes an empty string through
    // orEmpty, so the presenter never receives null; for example, parametersOf(null, true) yields
    // myRequestId = "" and isFromNotification = true.
    factory<MyRequestPresenter> { (myRequestId: String?, isFromBackgroundDeepLink: Boolean) ->
        MyRequestsPresenter(
            scheduler = get(),
            myRequestsUseCase = get(),
            myRequestId = myRequestId.orEmpty(),
            isFromNotification = isFromBackgroundDeepLink
        )
    }

    // Applies the same null-to-empty rule for the id as the presenter above, but takes no
    // notification flag.
    factory<MyRequestDetailContract> { (myRequestId: String?) ->
        MyRequestDetailPresenter(
            scheduler = get(),
            myRequestsUseCase = get(),
            myRequestId = myRequestId.orEmpty()
        )
    }
}

/**
 * Data sources are bound to their interfaces as singletons, so every consumer asking for, say,
 * SignatureFolderDataSource shares the one SignatureFolderRepository2 built from the api facade.
 */
fun Module.registerSingletons() {
    single<PurchaseProposalSource> {
        PurchaseProposalRepository(apiFacade = get())
    }
    single<PersonalLoanSynthesisRepository> {
        PersonalLoanSynthesisRepositoryImpl(apiFacade = get())
    }
    single<InteractionRepository> {
        HomeLoanProvider(apiFacade = get())
    }
    single<SignatureFolderDataSource> {
        SignatureFolderRepository2(apiFacade = get())
    }

    single<PurchaseFolderApi> {
        SignatureBookInitiator(apiFacade = get())
    }

    // Registered under its concrete type only, so consumers must request OffersRepository itself.
    single {
        OffersRepository(riaApiFacade = get(), configuration = get())
    }
    // The offers endpoints are filled with the app's brand.
    single {
        // The brand string is read once, when the singleton is first built, and needs the Android
        // context to have been given to Koin at start-up.
        OffersResource(get(), get(), get(), androidContext().getString(TextKeys.brand_build_variant))
    }
}

/**
 * Besides the two use cases, this also registers OffersViewModel and the timeline provider and
 * builder, all as singletons.
 */
fun Module.registerUseCases() {
    single {
        // Because this is a single, one OffersViewModel instance is shared by everything that
        // injects it.
        OffersViewModel(offersRepository = get())
    }
    single { HomeLoanLawTimelineProvider(get()) }
    single { HomeLoanTimelineBuilder(get()) }
    // The same use case type is registered twice, told apart by its qualifier.
    single<MyRequestsUseCase>(signatureIdQualifier) {
        // Bound to signatureIdQualifier, so a request must name that qualifier to get this
        // implementation.
        MyRequestTitleUseCase(
            purchaseFolderRepository = get(),
            personalLoanRepository = get(),
            homeLoanRepository = get(),
            signatureFolderRepository = get(),
            configuration = get()
        )
    }
    single<MyRequestsUseCase>(proposalFolderIdQualifier) {
        // Takes the same constructor arguments as above but builds the fallback implementation,
        // reached through the public proposalFolderIdQualifier.
        MyRequestTitleFallbackUseCase(
            purchaseFolderRepository = get(),
            personalLoanRepository = get(),
            homeLoanRepository = get(),
            signatureFolderRepository = get(),
            configuration = get()
        )
    }
}

/**
 * View model factories: each call builds a new instance from the caller's parameters and
 * collaborators resolved by type.
 */
fun Module.registerViewModels() {
    // The offer type is required and non-null here, unlike in the search factory below.
    factory { (offerType: SubscriptionManagementViewPagerItem) ->
        OffersCategoriesViewModel(
            dispatcherProvider = get(),
            offersUseCase = get(),
            subscriptionManagementViewPagerItem = offerType
        )
    }
    factory { (offerType: SubscriptionManagementViewPagerItem) ->
        OffersDetailCategoryViewModel(
            dispatcherProvider = get(),
            offersUseCase = get(),
            deepLinkHandler = get(),
            tagManager = get(),
            subscriptionManagementViewPagerItem = offerType
        )
    }
    // The parameter is nullable, and passing null falls back to
    // SubscriptionManagementViewPagerItem.OFFERS.
    factory { (offerType: SubscriptionManagementViewPagerItem?) ->
        OffersSearchViewModel(
            dispatcherProvider = get(),
            offersUseCase = get(),
            deepLinkHandler = get(),
            tagManager = get(),
            subscriptionManagementViewPagerItem = offerType ?: SubscriptionManagementViewPagerItem.OFFERS
        )
    }
    // The caller passes the request id, then the home loan folder id.
    factory { (myRequestId: String, homeLoanFolderId: String) ->
        MyRequestsHomeLoanDetailViewModel(
            dispatcherProvider = get(),
            myRequestsUseCase = get(),
            homeLoanLawTimelineProvider = get(),
            otherLawTimelineProvider = get(),
            tagManager = get(),
            myRequestId = myRequestId,
            homeLoanFolderId = homeLoanFolderId
        )
    }
    // The parameter order here is folder id first, then request id, the reverse of the home loan
    // detail factory above. Swapping them would still compile but would pass each id to the wrong
    // field. The nullable download directory is handed on through parametersOf to the definition
    // that builds the file downloader.
    factory<MyRequestsHomeLoanCheckOfferViewModel> { (homeLoanFolderId: String, myRequestId: String, downloadDirectory: File?) ->
        MyRequestsHomeLoanCheckOfferViewModel(
            dispatcherProvider = get(),
            signatureFolderRepository = get(),
            myRequestsUseCase = get(),
            tagManager = get(),
            homeLoanFolderId = homeLoanFolderId,
            myRequestId = myRequestId,
            fileDownloader = get { parametersOf(downloadDirectory) }
        )
    }
    // The caller passes four positional parameters in this order: myRequestId, homeLoanFolderId,
    // productLabel, downloadDirectory. The first three must be non-null.
    factory<CheckAndConfirmReceiptOfferViewModel> { (myRequestId: String, homeLoanFolderId: String, productLabel: String, downloadDirectory: File?) ->
        CheckAndConfirmReceiptOfferViewModel(
            dispatcherProvider = get(),
            signatureFolderRepository = get(),
            homeLoanRepository = get(),
            configuration = get(),
            tagManager = get(),
            myRequestId = myRequestId,
            homeLoanFolderId = homeLoanFolderId,
            productLabel = productLabel,
            myRequestsUseCase = get(),
            fileDownloader = get { parametersOf(downloadDirectory) }
        )
    }

    // Takes only the request id, while the signature book repository is resolved by type.
    factory { (myRequestId: String) ->
        SignatureMultiFolderViewModel(
            dispatcherProvider = get(),
            myRequestsUseCase = get(),
            signatureBookRepository = get(),
            configuration = get(),
            myRequestId = myRequestId
        )
    }
    // Takes one non-null request id and resolves the rest by type.
    factory { (myRequestId: String) ->
        MyRequestsRedirectionViewModel(
            dispatcherProvider = get(),
            myRequestsUseCase = get(),
            myRequestId = myRequestId
        )
    }
    // Built the same way as the redirection view model above: the same single id parameter and the
    // same two resolved dependencies.
    factory { (myRequestId: String) ->
        NotificationRedirectionViewModel(
            dispatcherProvider = get(),
            myRequestsUseCase = get(),
            myRequestId = myRequestId
        )
    }
}
