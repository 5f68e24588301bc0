package unnamed

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A dialog listing [items] with [selectedIndex] checked; picking one closes it and hands its index
 * to [onSelected]. The caller shows it.
 */
fun selectPicker(
    context: Context,
    @StringRes title: Int,
    items: List<String>,
    selectedIndex: Int,
    onSelected: (Int) -> Unit
): AlertDialog =
    MaterialAlertDialogBuilder(context)
        .setTitle(title)
        .setSingleChoiceItems(items.toTypedArray(), selectedIndex) { dialog, index ->
            onSelected(index)
            dialog.dismiss()
        }
        .create()
