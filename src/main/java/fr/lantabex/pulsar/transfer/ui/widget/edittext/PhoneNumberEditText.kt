/*
 * A phone-number field: the platform's PhoneNumberFormattingTextWatcher formats the text as the
 * user types, all-caps and separator filters are installed, the phone keyboard is requested, and a
 * 50-character length filter is appended last.
 */
package fr.lantabex.pulsar.transfer.ui.widget.edittext

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import fr.lantabex.pulsar.ui.utils.setInputFilters
import unnamed.PhoneNumberFormatter
import unnamed.ResourceStrings
import unnamed.SeparatorInputFilter

class PhoneNumberEditText(context: Context, attributeSet: AttributeSet) : TextInputEditText(context, attributeSet) {
    private val operatorFilter: SeparatorInputFilter = SeparatorInputFilter(context.resources.getString(ResourceStrings.transfer_authorize_operators))

    init {
        configureInput()
    }

    private fun configureInput() {
        addTextChangedListener(PhoneNumberFormattingTextWatcher())
        setInputFilters(InputFilter.AllCaps(), operatorFilter.defaultFilter)
        inputType = InputType.TYPE_CLASS_PHONE
        applyLengthLimit()
    }

    private fun applyLengthLimit() {
        // Appended to the current array, so it runs after the filters installed just before.
        filters = filters + arrayOf<InputFilter>(
            InputFilter.LengthFilter(50)
        )
    }

    fun isValidPhoneNumber(): Boolean {
        // The text is checked as displayed, including any separators the formatting watcher
        // inserted.
        val rawInput = text.toString()
        return PhoneNumberFormatter.isValidPhone(rawInput)
    }
}
