package unnamed

/**
 * The presenter of the documents-to-upload list: a tap on a document, and a reload after the
 * document screens return.
 */
interface UploadDocumentsListPresenterContract : ViewPresenter<UploadDocumentsListView> {
    fun onDocumentClick(document: AbstractBaseHolder)
    fun reloadData()
}
