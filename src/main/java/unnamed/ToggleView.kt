/*
 * Screen contract for a switch: set its checked state or show a toggle error.
 */
package unnamed

interface ToggleView : PresenterHolder<ErrorMessageView> {
    fun setSwitchChecked(checked: Boolean)
    fun showToggleError()
}
