/*
 * Detail screen contract for showing, hiding, refreshing, empty and error states.
 */
package unnamed

interface DetailView : ViewPresenter<ProfileView> {
    fun showDetails()
    fun hideDetails()
    fun refresh()
    fun showEmpty()
    fun onResume()
    fun showError()
}
