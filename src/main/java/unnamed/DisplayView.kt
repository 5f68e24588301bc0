/*
 * A view contract that can close itself and show titled messages.
 */
package unnamed

interface DisplayView : BaseView<HomeCarouselView> {

    fun close()

    fun showMessage(title: String, message: String?)
}
