/*
 * Passes text changes to SpecialFormatEditText.formatText and detects deletions by comparing the
 * current length with the length recorded after the previous change.
 */
package fr.lantabex.pulsar.transfer.ui.widget.edittext

import android.text.Editable
import android.text.TextWatcher

class FormatTextWatcher internal constructor(private val editText: SpecialFormatEditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val isDeletion = editText.previousLength > (editText.text?.length ?: 0)
        if (editText.formatEnabled) {
            editText.formatText(isDeletion)
        } else {
            editText.formatEnabled = true
        }
        editText.previousLength = editText.text?.length ?: 0
    }
}
