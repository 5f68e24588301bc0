/*
 * View contract for showing search results, a page length, an empty state or an error.
 */
package unnamed

interface SearchResultsView2 : PresenterHolder<TextInputView2> {
  fun showResults(results: List<InputListener>)

  fun showPage(length: Int)

  override fun showEmpty()

  fun showError(throwable: Throwable)
}
