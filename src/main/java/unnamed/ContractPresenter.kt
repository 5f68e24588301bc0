package unnamed

/**
 * Presenter of the contract list screen ([ContractView6], a copy of the documents-to-upload list
 * view), over the provider of that list's holders.
 */
class ContractPresenter(
    schedulerProvider: SchedulerProvider,
    private val viewModel: UploadDocumentProvider
) : BasePresenter<ContractView6>(schedulerProvider), ContractPresenterContract
