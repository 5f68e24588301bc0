/*
 * A callback with a single onClose method.
 */
package unnamed

internal interface OnCloseListener2 {
  fun onClose()
}
