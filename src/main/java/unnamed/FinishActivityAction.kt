/*
 * Default primary action that finishes the activity hosting the given dialog fragment.
 */
package unnamed

internal object FinishActivityAction : (BaseDialogFragment) -> Unit {
    override fun invoke(view: BaseDialogFragment) = view.requireActivity().finish()
}
