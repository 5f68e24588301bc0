package unnamed

/**
 * What the blocking recap screen asks of its presenter.
 */
interface CardOppositionContract : BaseView<CardOppositionView> {

    fun onPrevious()

    fun onNext()
}
