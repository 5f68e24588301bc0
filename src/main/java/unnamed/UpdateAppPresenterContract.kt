/*
 * Presenter contract for the update-app view, adding a refresh request.
 */
package unnamed

interface UpdateAppPresenterContract : ViewPresenter<UpdateAppView> {

    fun refresh()
}
