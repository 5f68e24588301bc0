/*
 * Holds the titles and click actions for a bottom sheet's two choices, and both actions default to
 * dismissing the sheet.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialog

data class MajorMinor(
    val majorTitle: CharSequence,
    val majorAction: (BottomSheetDialog) -> Unit = MajorDismissAction,
    val minorTitle: CharSequence,
    val minorAction: (BottomSheetDialog) -> Unit = MinorDismissAction
)
