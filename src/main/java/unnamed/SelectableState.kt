/*
 * Provides a nullable TextSelectionController through composition, null by default, and tests
 * selectable ids against it.
 */
package unnamed

import androidx.compose.runtime.compositionLocalOf

val selectableState = compositionLocalOf<TextSelectionController?> { null }

fun TextSelectionController?.containsSelectable(selectableId: Long): Boolean {
    return (this?.selectables?.containsKey(selectableId)) ?: false
}
