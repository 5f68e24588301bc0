package unnamed

/**
 * Presents a DocumentSignatureView, adding a handler setter and an onStart callback.
 */
interface DocumentSignaturePresenter : ViewPresenter<DocumentSignatureView> {
	fun setHandler(handler: CurrencyModel)

	fun onStart()
}
