/*
 * Dialog action that only dismisses the given bottom sheet; used for the cancel button of confirm
 * dialogs.
 */
package fr.lantabex.pulsar.cards.ui.blocking.disclaimer

import com.google.android.material.bottomsheet.BottomSheetDialog

internal object DismissDialogAction : (BottomSheetDialog) -> Unit {

    override fun invoke(dialog: BottomSheetDialog) = onDismiss(dialog)

    private fun onDismiss(dialog: BottomSheetDialog) = dialog.dismiss()
}
