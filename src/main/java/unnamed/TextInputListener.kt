/*
 * Receives input events from a text field as callbacks, one per event kind.
 */
package unnamed

import android.view.KeyEvent

interface TextInputListener {
    fun onKeyEvent(keyEvent: KeyEvent)
    fun onEditCommand(command: androidx.compose.ui.text.input.l)
    fun onImeAction(imeAction: Int)
    fun onSelectionChanged(selection: List<ResultCallback5>)
}
