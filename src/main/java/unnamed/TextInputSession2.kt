/*
 * Contract for a text input session: startInput begins editing with callbacks for lists of edit
 * commands and for IME actions, and endInput stops it. notifyFocusedRect does nothing by default.
 */
package unnamed

import androidx.compose.ui.text.input.b
import androidx.compose.ui.text.input.c

interface TextInputSession2 {
    fun startInput(value: TextFieldState2, imeOptions: c, onEditCommand : Function1<List<ResultCallback5>, Unit>, onImeActionPerformed : Function1<b, Unit>)

    fun endInput()

    fun notifyFocusedRect(rect: Rect2) {}

    fun updateSelection(oldValue: TextFieldState2?, newValue: TextFieldState2)

    fun showKeyboard()

    fun hideKeyboard()
}
