/*
 * Callback pair for a confirm action and a dismiss action, neither taking arguments.
 */
package unnamed

interface ActionCallbacks {
  fun onConfirm()
  fun onDismiss()
}
