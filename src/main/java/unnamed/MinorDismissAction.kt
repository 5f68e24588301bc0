/*
 * Default minor action for MajorMinor, which dismisses the bottom sheet dialog it receives.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialog

internal object MinorDismissAction : (BottomSheetDialog) -> Unit {
    override fun invoke(view: BottomSheetDialog) = view.dismiss()
}
