/*
 * Combines BaseView of Any with DismissibleDialog and adds a reset call.
 */
package unnamed

interface Releasable : BaseView<Any>, DismissibleDialog {
  fun reset()
}
