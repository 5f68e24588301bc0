package unnamed

/**
 * What the fraud alert doubt removal screen asks of its presenter.
 */
interface CardPresenter : BaseView<CardActionsView2> {

    fun loadDoubtRemoval(isDoubtRemovalOnError: Boolean, fraudDBResponseId: CardEntity3?)

    fun onDoubtRemovalClick(isDoubtRemovalOnError: Boolean)
}
