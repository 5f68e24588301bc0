/*
 * Declares a contract for a text selection registry. Selectables are added, merged, removed and
 * looked up by Long id, and the selection is started, moved through updateSelection or
 * updateHandle against LayoutCoordinates, ended per id or cleared.
 */
package unnamed

import androidx.compose.foundation.text.selection.d
import androidx.compose.ui.layout.LayoutCoordinates

interface TextSelectionController {
    fun getSelectables(): Map<Long, dc8>

    fun updateSelection(
        layoutCoordinates: LayoutCoordinates,
        newPosition: Long,
        previousPosition: Long,
        isStartHandle: Boolean,
        adjustment: d
    ): Boolean

    fun onSelectionStart(selectableId: Long)

    fun getFocusPosition(): Long

    fun mergeSelectable(selectable: cc8): cc8

    fun removeSelectable(selectableId: Long)

    fun onSelectionEnd(selectableId: Long)

    fun addSelectable(selectable: cc8)

    fun clearSelection()

    fun updateHandle(layoutCoordinates: LayoutCoordinates, startPosition: Long, adjustment: d)
}
