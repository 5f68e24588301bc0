package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

/**
 * Fill the [RadioGroup] with [RadioButton] widget according to the [RadioButton]
 * Text provide for each radio button.
 * @param [radioButtonTexts] contains the list of [String] to display in each [RadioButton]
 * @param [selectedRadioButtonIndex] indicates which [RadioButton] should be checked at first, could be null.
 * @param [onCheckedChangeListener] what to do when [RadioButton] is checked
 */
fun RadioGroup.setRadioButtons(
    radioButtonTexts: List<String>,
    selectedRadioButtonIndex: Int? = null,
    onCheckedChangeListener: (Int) -> Unit
) {
    // Each button's id is its list index, so the listener's checkedId is that index.
    radioButtonTexts.forEachIndexed { i, t -> addView(createRadioButton(this, i, t)) }
    // Runs before the listener is attached, so the initial selection never reaches
    // onCheckedChangeListener.
    selectedRadioButtonIndex?.let { check(selectedRadioButtonIndex) }
    setOnCheckedChangeListener { group, checkedId -> onRadioChecked(onCheckedChangeListener, group, checkedId) }
}

private fun onRadioChecked(
    onCheckedChangeListener: (Int) -> Unit,
    group: RadioGroup,
    checkedId: Int
) {
    // checkedId is the index set in createRadioButton.
    onCheckedChangeListener.invoke(checkedId)
}

private fun createRadioButton(
    parent: ViewGroup,
    radioButtonId: Int,
    radioButtonText: String
) = (LayoutInflater.from(parent.context)
    .inflate(R.layout.radio_button, parent, false) as RadioButton)
    .apply {
        text = radioButtonText
        id = radioButtonId
    }

/**
 * finds the index of the radio button which is currently selected in the group
 * @return the index of the children (0 based)
 */
fun getCheckedIndex(radioGroup: RadioGroup): Int {
    // With nothing checked, findViewById finds no view and indexOfChild returns -1.
    return radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.checkedRadioButtonId))
}

fun RadioGroup.clearRadioGroup() {
    // Removed first so clearCheck does not report the cleared selection to callers.
    setOnCheckedChangeListener(null)
    clearCheck()
    removeAllViews()
}
