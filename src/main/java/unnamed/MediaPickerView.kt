package unnamed

interface MediaPickerView: ViewPresenter<TransferDetailsView> {
    /**
     * Given the candidate references, returns the picked one, which may be null.
     */
    fun pickMedia(medias:List<DocumentReference>) : DocumentReference?
    fun setLoading(isLoading: Boolean)
    fun hideKeyboard()
    fun showDocument(pdf:Document )
    fun showDocumentError(pdf:Document )
    fun showMediaSource(item:ListItem )
    fun showImage(item: SyncAction?)
}
