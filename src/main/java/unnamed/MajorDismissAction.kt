/*
 * Default major action for MajorMinor, which dismisses the bottom sheet dialog it receives.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialog

internal object MajorDismissAction : (BottomSheetDialog) -> Unit {
    override fun invoke(view: BottomSheetDialog) = view.dismiss()
}
