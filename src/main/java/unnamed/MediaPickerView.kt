/*
 * Declares the view operations a presenter drives while picking media: loading state, keyboard,
 * document, error and image display.
 */
package unnamed

interface MediaPickerView: ViewPresenter<TransferAttachmentView> {
    fun pickMedia(medias:List<DocumentReference>) : DocumentReference?
    fun setLoading(isLoading: Boolean)
    fun hideKeyboard()
    fun showDocument(pdf:InterstitialType )
    fun showDocumentError(pdf:InterstitialType )
    fun showMediaSource(item:MediaListItem )
    fun showImage(item: SyncAction?)
}
