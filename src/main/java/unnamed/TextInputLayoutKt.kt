package unnamed

import com.google.android.material.textfield.TextInputLayout

/**
 * Shows the clear icon at the end of the field, which empties its text.
 */
fun TextInputLayout.setupClearAction() {
    endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
}
