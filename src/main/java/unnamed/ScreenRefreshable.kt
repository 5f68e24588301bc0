/*
 * A BaseView over DocumentViewContract that can be asked to refresh.
 */
package unnamed

interface ScreenRefreshable : BaseView<DocumentViewContract> {

    fun refresh()
}
