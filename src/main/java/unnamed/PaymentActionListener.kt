/*
 * Declares the cancel, confirm and dismiss callbacks for a payment action.
 */
package unnamed

interface PaymentActionListener {
    fun onCancel2()
    fun onConfirm()
    fun onDismiss()
}
