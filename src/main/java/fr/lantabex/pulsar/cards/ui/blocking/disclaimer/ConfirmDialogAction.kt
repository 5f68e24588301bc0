/*
 * Dialog action that runs actionToPerform and then dismisses; if the action throws, the dialog
 * stays open.
 */
package fr.lantabex.pulsar.cards.ui.blocking.disclaimer

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ConfirmDialogAction(
    private val actionToPerform: () -> Unit
) : (BottomSheetDialog) -> Unit {

    override fun invoke(dialog: BottomSheetDialog) = onConfirm(dialog)

    private fun onConfirm(dialog: BottomSheetDialog) {
        actionToPerform()
        dialog.dismiss()
    }
}
