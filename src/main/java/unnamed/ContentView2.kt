/*
 * View contract for CardView3 content that also shows loading and error states.
 */
package unnamed

interface ContentView2 : BaseView<CardView3> {

    fun showLoading()

    fun showError()
}
