/*
 * Callback contract with one method for confirming and one for cancelling.
 */
package unnamed

interface ActionListener2 {
  fun onConfirm()

  fun onCancel()
}
