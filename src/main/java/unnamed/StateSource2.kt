package unnamed

/**
 * Adds no members; it only binds ViewPresenter to StateSourceView.
 */
interface StateSource2 : ViewPresenter<StateSourceView>
