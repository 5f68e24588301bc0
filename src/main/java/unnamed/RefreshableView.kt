/*
 * Extends ViewPresenter<CoachActionsView> with a single refresh operation.
 */
package unnamed

interface RefreshableView : ViewPresenter<CoachActionsView> {
    fun refresh()
}
