package unnamed

import kotlin.Unit

/**
 * The presenter holder is typed on SynchronizationView, not on FormView2.
 */
interface FormView2 : PresenterHolder<SynchronizationView> {

    fun showTitle(title: String)

    fun showMessage(message: String)

    fun hideProgress()

    fun showStatus(state: Message, callback: zh3<Unit>)

    fun showError()

    fun hideError()
}
