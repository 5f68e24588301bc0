/*
 * Holds titles, optional icons and bottom-sheet actions for a top and a bottom choice.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialog

data class Choices(
    val topTitle: CharSequence,
    val topIcon: Int?,
    val topAction: BottomSheetDialog.() -> Unit,
    val bottomTitle: CharSequence,
    val bottomIcon: Int?,
    val bottomAction: BottomSheetDialog.() -> Unit
)
