/*
 * Dialog action that only dismisses the given bottom sheet; used for the cancel button of the
 * phone dialog.
 */
package fr.lantabex.pulsar.cards.ui.blocking.disclaimer

import com.google.android.material.bottomsheet.BottomSheetDialog

internal object CloseDialogAction : (BottomSheetDialog) -> Unit {

    override fun invoke(dialog: BottomSheetDialog) = onClose(dialog)

    private fun onClose(dialog: BottomSheetDialog) = dialog.dismiss()
}
