package unnamed

import android.app.Activity
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A single-button sheet with a title and an optional message; dismissing it any other way
 * (outside touch, back) calls onHaloDismiss.
 */
fun Activity.showResourceDialogWithTfButtons(
    title: Message,
    message: Message? = null,
    ctaOption: BottomSheetOption = BottomSheetOption(getString(StringResIds.genericButtonClose)),
    onHaloDismiss: () -> Unit = {},
): BottomSheetDialog = createResourceSingleButtonDialog(this, title, message, ctaOption, onCancel = onHaloDismiss)
