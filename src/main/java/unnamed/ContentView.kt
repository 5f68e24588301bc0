/*
 * View contract for an ActivationView presenter that adds refresh and resume callbacks.
 */
package unnamed

interface ContentView : ViewPresenter<ActivationView> {
    fun refresh()
    fun onResume()
}
