package unnamed

/** The presenter of a card action screen ([CardActionsView3]). */
interface CardActionsPresenter : ViewPresenter<CardActionsView3>
