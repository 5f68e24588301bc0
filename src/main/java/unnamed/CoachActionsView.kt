/*
 * Callback contract for picking a coach option by its id, or for cancelling.
 */
package unnamed

interface CoachActionsView : PresenterHolder<RefreshableView> {
    fun onOptionSelected(option: CoachOption, optionId: String)
    fun onCancel()
}
