/*
 * Specializes SpecialFormatEditText for IBAN entry, using an IbanFormatter and a 42-character
 * limit, with all-caps and separator filters appended after the length filter. The validity and
 * allowed-country checks are delegated to the formatter and test the string passed in, not the
 * field's text.
 */
package fr.lantabex.pulsar.transfer.ui.widget.edittext

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import unnamed.IbanFormatter
import unnamed.ResourceStrings
import unnamed.SeparatorInputFilter

class IbanEditText(context: Context, attributeSet: AttributeSet) : SpecialFormatEditText(context, attributeSet) {
    private val operatorFilter = SeparatorInputFilter(context.resources.getString(ResourceStrings.transfer_authorize_operators))
    private lateinit var _formatter: IbanFormatter

    init {
        applyFilters()
    }

    fun isValidIban(iban: String = "", allowedCountryCodes: List<String> = listOf()): Boolean = specialFormatter.isValidIban(iban, allowedCountryCodes)

    fun isAllowedIban(iban: String = "", allowedCountryCodes: List<String> = listOf()): Boolean = specialFormatter.isCountryAllowed(iban, allowedCountryCodes)

    /**
     * A getter instead of a stored value, because the parent init reads it before this class's
     * fields exist.
     */
    override val FORMAT_LENGTH: Int
        get() = 42

    // Created lazily because the parent constructor may already call setText
    override val specialFormatter: IbanFormatter
        get() {
            if (!::_formatter.isInitialized) {
                _formatter = IbanFormatter()
            }
            return _formatter
        }

    private fun applyFilters() {
        filters = filters + InputFilter.AllCaps() + operatorFilter.defaultFilter
    }
}
