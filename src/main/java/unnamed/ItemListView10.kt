package unnamed

interface ItemListView10 : PresenterHolder<DocumentSignaturePresenter> {

  /**
   * Callers that omit the flag close with active set to true.
   */
  fun close(active: Boolean = true)

  fun showItems(items: List<Currency2>)
}
