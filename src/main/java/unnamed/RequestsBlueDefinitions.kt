package unnamed

import fr.lantabex.pulsar.requestblue.ui.guide.SignaturesGuidePresenter
import fr.lantabex.pulsar.requestblue.ui.main.RequestsBlueMainPresenter
import fr.lantabex.pulsar.requestblue.ui.subscriptionlist.SubscriptionListPresenter
import fr.lantabex.pulsar.requestblue.ui.uploaddocumentslist.UploadDocumentsListPresenter
import org.koin.core.module.Module

/**
 * The requests screens' presenters and what they use: the requests hub, the subscription list and
 * the signatures guide (which share one signatures use case, holding the selection and the session
 * between them), the documents to upload and the signatures help screen.
 */
fun Module.registerRequestsBlue() {
    factory<SignaturesHelpPresenter> { ScreenPresenter(get()) }
    single { SignaturesFacade(get(), get(), get<AppRestClient>()) }
    single { SignaturesRepository(get(), get()) }
    single { SignaturesUseCase(get(), get()) }
    single { UploadDocumentProvider(get(), get()) }
    factory<RequestBlueView> { RequestsBlueMainPresenter(get(), get(), get(), get(), get()) }
    factory<ContractView3> { SubscriptionListPresenter(get(), get(), get()) }
    factory<ScreenRefreshable> { SignaturesGuidePresenter(get(), get(), get()) }
    factory<UploadDocumentsListPresenterContract> { UploadDocumentsListPresenter(get(), get(), get(), get()) }
}
