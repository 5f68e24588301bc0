/*
 * Declares the view contract for a confirm-or-cancel choice screen that can be enabled or
 * disabled.
 */
package unnamed

interface ChoiceView : BaseView<ListView2> {

    fun onConfirm()

    fun onCancel()

    fun setEnabled(enabled: Boolean)
}
