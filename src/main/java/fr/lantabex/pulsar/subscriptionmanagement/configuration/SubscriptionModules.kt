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
import unnamed.HomeLoanStepsProvider
import unnamed.HomeLoanTimelineBuilder
import unnamed.InteractionRepository
import unnamed.MyRequestDetailContract
import unnamed.MyRequestsContract
import unnamed.OffersRepository
import unnamed.OffersViewModel
import unnamed.SubscriptionManagementViewPagerItem
import unnamed.PersonalLoanSynthesisRepository
import unnamed.PersonalLoanSynthesisRepositoryImpl
import unnamed.ProposalRepository
import unnamed.PurchaseFolderApi
import unnamed.PurchaseProposalRepository
import unnamed.SignatureBookInitiator
import unnamed.SignatureFolderGateway
import unnamed.SignatureFolderGatewayImpl
import unnamed.TimeLineHelper
import unnamed.createNameAlias
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.Qualifier
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Private, so the use case bound under this qualifier can only be requested from inside this file.
 */
private val signatureIdQualifier: Qualifier = createNameAlias("FOR_SIGNATURE_ID")
/**
 * Public, unlike the signature-id qualifier, so code outside this file can request the fallback
 * title use case by this name.
 */
val proposalFolderIdQualifier: Qualifier = createNameAlias("PROPOSAL_FOLDER_ID")

val module = module {
    registerMainFactories()
    registerViewModels()
    registerSingletons()
    registerUseCases()
    single { TimeLineHelper(get()) }
}

fun Module.registerMainFactories() {

    // A factory, so every request builds a new presenter. The deep-link flag must be supplied as
    // the only parameter.
    factory<SubscriptionPresenter> { (isFromBackgroundDeepLink: Boolean) ->
        SubscriptionManagementPresenter(
            schedulerProvider = get(),
            configuration = get(),
            myRequestsUseCase = get(),
            offersViewModel = get(),
            tagger = get(),
            cache = get(),
            isFromBackgroundDeepLink = isFromBackgroundDeepLink
        )
    }

    // Parameters are destructured by position. The caller passes the request id first, which may
    // be null, and the deep-link flag second. Swapping them fails the cast when the presenter is
    // resolved.
    factory<MyRequestsContract> { (myRequestId: String?, isFromBackgroundDeepLink: Boolean) ->
        MyRequestsPresenter(
            schedulerProvider = get(),
            myRequestsUseCase = get(),
            myRequestId = myRequestId,
            isFromBackgroundDeepLink = isFromBackgroundDeepLink
        )
    }

    factory<MyRequestDetailContract> { (myRequestId: String?) ->
        MyRequestDetailPresenter(
            schedulerProvider = get(),
            myRequestsUseCase = get(),
            myRequestId = myRequestId
        )
    }
}

fun Module.registerSingletons() {
    // These are single definitions, so every use case and view model in this module shares one
    // instance of each repository and gateway.
    single<ProposalRepository> {
        PurchaseProposalRepository(purchaseProposalResource = get())
    }
    single<PersonalLoanSynthesisRepository> {
        PersonalLoanSynthesisRepositoryImpl(personalLoanSynthesisViewResource = get())
    }
    single<InteractionRepository> {
        HomeLoanProvider(homeLoanResourceRepository = get())
    }
    single<SignatureFolderGateway> {
        SignatureFolderGatewayImpl(signatureFolderRepository = get())
    }

    single<PurchaseFolderApi> {
        SignatureBookInitiator(initiateSignatureBookRepository = get())
    }

    single {
        OffersRepository(offersResource = get(), configuration = get())
    }
}

fun Module.registerUseCases() {
    // A single instance, so the main presenter and every offers view model below receive the same
    // OffersViewModel object.
    single {
        OffersViewModel(offersRepository = get())
    }
    single { HomeLoanStepsProvider(get()) }
    single { HomeLoanTimelineBuilder(get()) }
    // The same use case type is registered twice, told apart by its qualifier.
    single<MyRequestsUseCase>(signatureIdQualifier) {
        MyRequestTitleUseCase(
            proposalRepository = get(),
            personalLoanSynthesisRepository = get(),
            interactionRepository = get(),
            signatureFolderGateway = get(),
            configuration = get()
        )
    }
    // Same constructor arguments as the definition above, so the qualifier alone decides which
    // implementation a caller receives.
    single<MyRequestsUseCase>(proposalFolderIdQualifier) {
        MyRequestTitleFallbackUseCase(
            proposalRepository = get(),
            personalLoanSynthesisRepository = get(),
            interactionRepository = get(),
            signatureFolderGateway = get(),
            configuration = get()
        )
    }
}

fun Module.registerViewModels() {
    factory { (offerType: SubscriptionManagementViewPagerItem) ->
        OffersCategoriesViewModel(
            resource = get(),
            offersViewModel = get(),
            filterType = offerType
        )
    }
    factory { (offerType: SubscriptionManagementViewPagerItem) ->
        OffersDetailCategoryViewModel(
            resource = get(),
            offersViewModel = get(),
            deepLinkParser = get(),
            tagger = get(),
            filterType = offerType
        )
    }
    // Unlike the categories and detail factories, this one accepts a null offer type.
    factory { (offerType: SubscriptionManagementViewPagerItem?) ->
        OffersSearchViewModel(
            resource = get(),
            offersViewModel = get(),
            deepLinkParser = get(),
            tagger = get(),
            filterType = offerType
        )
    }
    // The folder id must be non-null, while the reference may be null.
    factory { (folderId: String, reference: String?) ->
        MyRequestsHomeLoanDetailViewModel(
            resource = get(),
            myRequestsUseCase = get(),
            homeLoanStepsProvider = get(),
            homeLoanTimelineBuilder = get(),
            tagger = get(),
            folderId = folderId,
            reference = reference
        )
    }
    // Each view model gets a downloader resolved with its own directory. The directory, possibly
    // null, is forwarded as that definition's only parameter.
    factory<MyRequestsHomeLoanCheckOfferViewModel> { (folderId: String, signatureId: String, downloadDirectory: File?) ->
        MyRequestsHomeLoanCheckOfferViewModel(
            resource = get(),
            signatureFolderGateway = get(),
            myRequestsUseCase = get(),
            tagger = get(),
            folderId = folderId,
            signatureId = signatureId,
            fileDownloader = get { parametersOf(downloadDirectory) }
        )
    }
    // The caller passes four positional parameters in this order: folderId, signatureId,
    // myRequestId, downloadDirectory. The three ids must be non-null.
    factory<CheckAndConfirmReceiptOfferViewModel> { (folderId: String, signatureId: String, myRequestId: String, downloadDirectory: File?) ->
        CheckAndConfirmReceiptOfferViewModel(
            resource = get(),
            signatureFolderGateway = get(),
            interactionRepository = get(),
            configuration = get(),
            tagger = get(),
            folderId = folderId,
            signatureId = signatureId,
            myRequestId = myRequestId,
            myRequestsUseCase = get(),
            fileDownloader = get { parametersOf(downloadDirectory) }
        )
    }

    factory { (folderId: String) ->
        SignatureMultiFolderViewModel(
            resource = get(),
            myRequestsUseCase = get(),
            folderBookApi = get(),
            configuration = get(),
            folderId = folderId
        )
    }
    factory { (myRequestId: String) ->
        MyRequestsRedirectionViewModel(
            resource = get(),
            myRequestsUseCase = get(),
            myRequestId = myRequestId
        )
    }
    factory { (myRequestId: String) ->
        NotificationRedirectionViewModel(
            resource = get(),
            myRequestsUseCase = get(),
            myRequestId = myRequestId
        )
    }
}
