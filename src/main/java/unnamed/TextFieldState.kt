/*
 * Keeps a text field's layout, coordinates and offsets alongside two handle values created with
 * y.e. Assigning inputSnapshot writes Unit into startHandle, and assigning textDelegate writes
 * Unit into endHandle, each before the new value is stored. readStartHandle and readEndHandle
 * expose the two handle values.
 */
package unnamed

import androidx.compose.runtime.y
import androidx.compose.ui.text.TextLayoutResult

internal class TextFieldState(
    textDelegate: androidx.compose.foundation.text.o,

    val selectableId: Long
) {

    var layoutResult: Countable? = null

    var layoutCoordinates: LayoutCoordinates? = null

    /**
     * Even reassigning the same layout writes to startHandle first.
     */
    var inputSnapshot: TextLayoutResult? = null
        set(value) {
            // update state here.
            triggerStartHandle(Unit)
            field = value
        }

    var onPositionChange: (TextLayoutResult) -> Unit = {}

    var textDelegate: androidx.compose.foundation.text.o = textDelegate
        set(value) {
            triggerEndHandle(Unit)
            field = value
        }

    /**
     * Only triggerStartHandle writes this value and readStartHandle reads it; endHandle pairs the
     * same way with textDelegate.
     */
    private val startHandle = y.e(Unit, y.g())

    private val endHandle = y.e(Unit, y.g())

    var startOffset = Offset.Unspecified

    var selectionAnchor = Color2.transparentColor

    fun readStartHandle() = startHandle.value

    fun readEndHandle() = endHandle.value

    private fun triggerStartHandle(value: Unit) {
        startHandle.value = value
    }

    private fun triggerEndHandle(value: Unit) {
        endHandle.value = value
    }
}
