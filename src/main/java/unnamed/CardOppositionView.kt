package unnamed

/**
 * The blocking recap screen: the summary of the chosen reason.
 */
interface CardOppositionView : PresenterHolder<CardOppositionContract> {

    fun showSummary(resId: Int)
}
