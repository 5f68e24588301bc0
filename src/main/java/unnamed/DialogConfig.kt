package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The two buttons of a two-button sheet (createTwoButtonDialog), with an optional cancel row.
 * Both actions default to dismissing the sheet, like MajorMinor's.
 */
data class DialogConfig(
    val primaryTitle: CharSequence,
    val primaryAction: (BottomSheetDialog) -> Unit = MajorDismissAction,
    val secondaryTitle: CharSequence,
    val secondaryAction: (BottomSheetDialog) -> Unit = MinorDismissAction,
    val showCancelAction: Boolean = false
)
