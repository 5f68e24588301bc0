/*
 * Marker interface that fixes ViewPresenter's type parameter to Any, adding nothing.
 */
package unnamed

interface ActionCallback2: ViewPresenter<Any> {

}
