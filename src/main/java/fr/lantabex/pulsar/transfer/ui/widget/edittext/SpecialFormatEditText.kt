/*
 * Serves as a base for fields reformatted on each edit by a subclass's TextFormatter3. A
 * FormatTextWatcher calls formatText, which strips the prefix characters, formats the rest, writes
 * the result back and repositions the cursor. The result is then stored in the formatter's value
 * and in lastFormattedText for the next deletion check. formatEnabled and previousLength are
 * shared with the watcher so that the write-back does not start another pass.
 */
package fr.lantabex.pulsar.transfer.ui.widget.edittext

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import unnamed.TextFormatter3

abstract class SpecialFormatEditText(context: Context, attributeSet: AttributeSet) : TextInputEditText(context, attributeSet) {
    abstract val specialFormatter: TextFormatter3
    abstract val FORMAT_LENGTH: Int

    internal var previousLength = 0
    internal var formatEnabled = true
    private var textWatcher: TextWatcher? = FormatTextWatcher(this)
    private var lastFormattedText = ""

    init {
        applyLengthFilter()
        addTextChangedListener(textWatcher)
        inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
    }

    private fun applyFormattedText(formattedText: String) {
        if(specialFormatter.suffix == "IBAN") {
            // the watcher is detached so that re-applying the text does not trigger formatting again
            removeTextChangedListener(textWatcher)
            setTextWithoutResettingKeyboardLayout(formattedText)
            addTextChangedListener(textWatcher)
            // No watcher callback runs on this path to re-arm the flag, so it is reset here.
            formatEnabled = true
        } else {
            setText(formattedText)
        }
    }

    private fun isSeparatorAt(basicInput: String): Boolean {
        // Applies only to card numbers. With a three-character prefix, this checks whether the
        // text ends with the prefix's first two characters.
        return specialFormatter.suffix == "CARD_NUMBER" &&
            basicInput.takeLast(specialFormatter.prefix.length - 1) == specialFormatter.prefix.take(specialFormatter.prefix.length - 1)
    }

    private fun isSeparatorDeletion(isDeletion: Boolean, tmpEditTextVal: String): Boolean {
        // True when a deletion left the formatted length unchanged and the text still ends with
        // the prefix, that is, when the formatter re-added the separator that was removed.
        return isDeletion &&
            lastFormattedText.length == tmpEditTextVal.length &&
            tmpEditTextVal.length > specialFormatter.prefix.length &&
            tmpEditTextVal.takeLast(specialFormatter.prefix.length) == specialFormatter.prefix
    }

    private fun applyLengthFilter() {
        // Replaces any earlier filters with a single length filter at FORMAT_LENGTH; subclasses
        // append their own filters afterwards.
        filters = arrayOfNulls<InputFilter>(1).apply {
            set(0, InputFilter.LengthFilter(FORMAT_LENGTH))
        }
    }

    private fun updateSelection(
        hasCursorInText: Boolean,
        position: Int,
        prefixAdded: Boolean,
        isDeletion: Boolean,
        oldSelection: Int,
        formatted: String
    ) {
        if (hasCursorInText && position < (text?.length ?: 0)) {
            // A cursor that was inside the text keeps its old position, shifted back by the prefix
            // length if isSeparatorAt rewrote the text.
            setSelection(if (prefixAdded) position - specialFormatter.prefix.length else position)
        } else {
            when {
                isDeletion && selectionEnd == 0 && selectionStart == 0 && oldSelection == 0 -> setSelection(0)
                else -> setSelection(text?.length ?: 0)
            }

        }

        // On insertion, a cursor left just before a prefix jumps past it: with prefix " " and text
        // "1234 5", position 4 moves to 5.
        if (!isDeletion && formatted.length > selectionEnd + specialFormatter.prefix.length &&
            formatted.substring(selectionEnd, selectionEnd + specialFormatter.prefix.length) == specialFormatter.prefix
        ) {
            setSelection(selectionEnd + specialFormatter.prefix.length)
        }
    }

    private fun setTextWithoutResettingKeyboardLayout(formattedText: String) {
        // Edits the existing Editable instead of calling setText, so the overridden setText is not
        // reached and formatText stores the value itself.
        this.text?.clear()
        this.append(formattedText)
        this.text?.replace(0, text?.length ?: 0, formattedText, 0, formattedText.length)
    }

    fun formatText(isDeletion: Boolean) {
        var tmpEditTextVal = text.toString()
        val oldSelection = selectionEnd
        val hasCursorInText = !(oldSelection == 0 || oldSelection == text?.length ?: 0)
        var prefixAdded = false
        if (isSeparatorAt(tmpEditTextVal)) {
            tmpEditTextVal = tmpEditTextVal.take(specialFormatter.prefix.length) + tmpEditTextVal.substring(oldSelection)
            prefixAdded = true
        }

        for (i in 0 until specialFormatter.prefix.length) {
            // Every occurrence of each prefix character is removed, so the formatter receives the
            // text without separators.
            tmpEditTextVal = tmpEditTextVal.replace(specialFormatter.prefix[i].toString(), "")
        }

        var formatted = specialFormatter.format(tmpEditTextVal)
        formatEnabled = false
        if (isSeparatorDeletion(isDeletion, formatted)) {
            // Drops the re-added separator and the character before it. If the user deletes the
            // space after "1234" and the formatter re-appends it, "1234 " becomes "123".
            formatted = formatted.dropLast(specialFormatter.prefix.length + 1)
        }
        val position = selectionEnd
        applyFormattedText(formatted)
        updateSelection(hasCursorInText, position, prefixAdded, isDeletion, oldSelection, formatted)

        specialFormatter.value = formatted
        lastFormattedText = formatted
    }

    override fun setText(sequence: CharSequence?, type: TextView.BufferType?) {
        super.setText(sequence, type)
        specialFormatter.value = sequence.toString()
    }
}
