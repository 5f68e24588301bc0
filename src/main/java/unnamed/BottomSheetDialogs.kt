package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.radiobutton.MaterialRadioButton

/**
 * Resolves the title resource and delegates; the returned dialog is never shown here, so the
 * caller must call show().
 */
fun showSingleChoiceSheet(
    context: Context,
    titleRes: Int,
    labels: List<CharSequence>,
    selectedIndex: Int = -1,
    cancelable: Boolean = true,
    onIndexSelected: (Int) -> Unit
) = showSingleChoiceSheetWithTitle(
    context, context.getString(titleRes), labels, selectedIndex, cancelable, onIndexSelected
)

/**
 *
 * Display a single choice bottom sheet dialog.
 * @param context Context
 * @param title Title of this bottomsheet dialog
 * @param labels Different labels for the choice
 * @param selectedIndex Initially selected index
 * @param onIndexSelected Callback of the index selection
 */
fun showSingleChoiceSheetWithTitle(
    context: Context,
    title: CharSequence? = null,
    labels: List<CharSequence>,
    selectedIndex: Int = -1,
    cancelable: Boolean = true,
    onIndexSelected: (Int) -> Unit
): BottomSheetDialog {
    val binding = SingleChoiceSheetBinding.inflate(LayoutInflater.from(context))
    val dialog = BottomSheetDialog(context)
    dialog.setContentView(binding.root)
    dialog.setCancelable(cancelable)

    // Each button's id is its list index, so the checked id maps straight back to a position in
    // labels.
    labels.forEachIndexed { index, label ->
        val radioButton = MaterialRadioButton(context)
        binding.radioGroup.addView(radioButton)
        // The cast holds because addView gave the button the RadioGroup's own layout params, which
        // extend MarginLayoutParams.
        val marginLp = radioButton.layoutParams as ViewGroup.MarginLayoutParams
        marginLp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        marginLp.width = ViewGroup.LayoutParams.MATCH_PARENT
        radioButton.setLayoutParams(marginLp)

        radioButton.setText(label)
        radioButton.setId(index)
    }

    binding.title.text = title
    binding.title.visibility = if (title != null) View.VISIBLE else View.GONE
    // Done before the listener is attached, so the initial selection never fires the callback; the
    // default -1 leaves nothing checked.
    binding.radioGroup.check(selectedIndex)
    binding.radioGroup.setOnCheckedChangeListener { group, index ->
        notifySelection(onIndexSelected, dialog, group, index)
    }

    return dialog
}

private fun notifySelection(
    onIndexSelected: (Int) -> Unit,
    dialog: BottomSheetDialog,
    group: RadioGroup,
    id: Int
) {
    // The callback runs before the dialog is dismissed.
    onIndexSelected(id)
    dialog.dismiss()
}
