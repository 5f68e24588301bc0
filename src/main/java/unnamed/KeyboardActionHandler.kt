/*
 * Routes IME actions from a text field. dispatchImeAction looks up the matching callback in
 * keyboardActions and, when none is set, falls back to runImeAction, which moves focus for Next
 * and Previous and hides the keyboard for Done. keyboardActions and focusManager are lateinit, so
 * they must be assigned before a dispatch reads them, or the access throws.
 */
package unnamed

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.text.input.ImeAction

internal class KeyboardActionHandler : KeyboardActionsHandler {

    lateinit var keyboardActions: KeyboardActions

    /**
     * When null, Done with no callback set does nothing.
     */
    internal var onDone: TextInputSession? = null

    lateinit var focusManager: FocusManagerWrapper

    override fun runImeAction(imeAction: ImeAction) {
        when (imeAction) {
            ImeAction.Next -> {
                focusManager.moveFocus(FocusDirection.Next)
            }
            ImeAction.Previous -> {
                focusManager.moveFocus(FocusDirection.Previous)
            }
            ImeAction.Done -> {
                onDone?.hideKeyboard()
            }
            // These actions have no default behaviour.
            ImeAction.Go,
            ImeAction.Search,
            ImeAction.Send,
            ImeAction.Default -> {
            }
            ImeAction.None -> {
            }
        }
    }

    fun dispatchImeAction(imeAction: ImeAction) {
        val imeActionHandler: (KeyboardActionsHandler.() -> Unit)? = when (imeAction) {
            ImeAction.Done -> {
                keyboardActions.onDone
            }
            ImeAction.Go -> {
                keyboardActions.onGo
            }
            ImeAction.Next -> {
                keyboardActions.onNext
            }
            ImeAction.Previous -> {
                keyboardActions.onPrevious
            }
            ImeAction.Search -> {
                keyboardActions.onSearch
            }
            ImeAction.Send -> {
                keyboardActions.onSend
            }
            ImeAction.Default, ImeAction.None -> null
            else -> {
                error("invalid ImeAction")
            }
        }
        // Default and None, or a missing callback, use runImeAction. invoke returns Unit, which is
        // never null, so the run block executes only when no handler was found. The handler
        // receives this as its receiver, so it can call runImeAction itself.
        imeActionHandler?.invoke(this) ?: run {
            runImeAction(imeAction)
        }
    }
}
