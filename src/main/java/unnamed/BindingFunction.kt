/*
 * Wraps MessageDialogFragmentBinding.bind as a function object, which MessageDialogFragment passes
 * to viewBinding.
 */
package unnamed

import android.view.View

internal object BindingFunction : (View) -> MessageDialogFragmentBinding {
    override fun invoke(view: View): MessageDialogFragmentBinding {
        return MessageDialogFragmentBinding.bind(view)
    }
}
