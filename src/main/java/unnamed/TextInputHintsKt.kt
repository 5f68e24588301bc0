package unnamed

import com.google.android.material.textfield.TextInputLayout

/**
 * Keeps the hint inside the field only while [hasText] says the field is empty; with text, the
 * hint stays collapsed above it.
 */
fun TextInputLayout.updateHintState(hasText: () -> Boolean) {
    isExpandedHintEnabled = !hasText()
}
