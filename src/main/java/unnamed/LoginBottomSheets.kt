package unnamed

import android.content.Context
import androidx.annotation.StringRes
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The single action of a login bottom sheet; it runs on the sheet, so dismiss() closes it.
 */
class BottomSheetAction(val label: CharSequence, val action: BottomSheetDialog.() -> Unit)

/**
 * The primary and secondary actions of a login bottom sheet, each run on the sheet.
 */
class BottomSheetActions(
    val primaryLabel: CharSequence,
    val primaryAction: BottomSheetDialog.() -> Unit,
    val secondaryLabel: CharSequence,
    val secondaryAction: BottomSheetDialog.() -> Unit
)

fun showBottomSheet(
    context: Context,
    @StringRes title: Int,
    @StringRes message: Int,
    action: BottomSheetAction,
    cancelable: Boolean
): BottomSheetDialog =
    createSingleButtonDialog(context, title, message, BottomSheetOption(action.label) { action.action(it) }, cancelable)

fun showBottomSheet(
    context: Context,
    @StringRes title: Int,
    @StringRes message: Int,
    action: BottomSheetActions,
    cancelable: Boolean
): BottomSheetDialog = createConfirmDialog(context, title, message, action.toMajorMinor(), cancelable)

fun showBottomSheet(
    context: Context,
    title: CharSequence,
    message: CharSequence? = null,
    action: BottomSheetAction,
    cancelable: Boolean
): BottomSheetDialog =
    createTextSingleButtonDialog(context, title, message, BottomSheetOption(action.label) { action.action(it) }, cancelable)

fun showBottomSheet(
    context: Context,
    title: CharSequence,
    message: CharSequence? = null,
    action: BottomSheetActions,
    cancelable: Boolean
): BottomSheetDialog = createTextConfirmDialog(context, title, message, action.toMajorMinor(), cancelable)

private fun BottomSheetActions.toMajorMinor() =
    MajorMinor(primaryLabel, { primaryAction(it) }, secondaryLabel, { secondaryAction(it) })
