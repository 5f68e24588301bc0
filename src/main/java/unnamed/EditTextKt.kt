package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

/**
 * Define the "Done" action triggered on the ime when the editor has focus
 */
fun EditText.setOnDoneActionListener(action: () -> Unit) {
    setOnImeAction(EditorInfo.IME_ACTION_DONE, action)
}

/**
 * Define the "Next" action triggered on the ime when the editor has focus
 */
fun EditText.setOnNextActionListener(action: () -> Unit) {
    setOnImeAction(EditorInfo.IME_ACTION_NEXT, action)
}

/**
 * Define the action triggered on the ime when the editor has focus
 */
fun EditText.setOnImeAction(imeAction: Int, action: () -> Unit) {
    // Replaces any editor action listener already set on this EditText.
    setOnEditorActionListener { view, actionId, event -> onEditorAction(imeAction, action, view, actionId, event) }
}

private fun onEditorAction(imeAction: Int, action: () -> Unit, view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
    // Returns true only for the matching action, consuming it; other actions return false so
    // default handling still runs.
    return if (actionId == imeAction) {
        action.invoke()
        true
    } else {
        false
    }
}
