package unnamed

/**
 * View exposing the typed text as an observer, plus a settable listener.
 */
interface TextInputView2 : ViewPresenter<SearchResultsView2> {

    val textFlow: Observer<CharSequence>

    fun setInputListener(textListener: InputListener)
}
