/*
 * Shows a country's phone code with a plus sign, and optionally the country flag, and opens
 * CountryDialog to pick another country. The starting country comes from the defaultCountryCode
 * attribute. The dialog later calls selectCountry, which updates the shown text and the stored
 * country code, then notifies the one registered listener.
 */
package fr.lantabex.pulsar.ui.widget.country

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.ResourceIds
import unnamed.StyleableIds
import unnamed.getDrawableCompat

class CountryCodePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val phoneCodeView: TextView
    private var defaultCountryCode: String = ""
    private var selectedCode: String = ""
    private var onChangedListener: OnChangedCountryListener? = null

    init {
        inflate(context, LayoutIds.countryCodePicker, this)
        phoneCodeView = findViewById(ResourceIds.selectedCountryPhoneCode)

        // The styled attributes are read once and recycled; a missing defaultCountryCode becomes
        // an empty string.
        with(
            context.theme.obtainStyledAttributes(
                attrs,
                StyleableIds.CountryCodePicker,
                defStyleAttr,
                0
            )
        ) {
            defaultCountryCode = getString(
                StyleableIds.CountryCodePicker_defaultCountryCode
            ) ?: ""
            recycle()
        }

        phoneCodeView.text = Country.addPlusPrefix(Country.fromCountryCode(defaultCountryCode).phoneCode)
        selectedCode = defaultCountryCode
    }

    /**
     * When enabled, a dropdown arrow is shown at the end and the code is clickable; when disabled,
     * the arrow is removed. The text is rebuilt from the stored code, so the flag can be turned on
     * or off without a new selection.
     */
    fun updateDisplay(enabled: Boolean, withFlag: Boolean) {
        phoneCodeView.isClickable = enabled
        val icon = context.getDrawableCompat(DrawableIds.dropdownArrow)
        phoneCodeView.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            if (enabled) icon else null,
            null
        )
        with(Country.fromCountryCode(selectedCode)) {
            phoneCodeView.text = if (withFlag) "$flag ${Country.addPlusPrefix(phoneCode)}" else
                Country.addPlusPrefix(phoneCode)
        }
        if (enabled) com.appdynamics.eumagent.runtime.b.C(phoneCodeView) { openDialog(withFlag) }
    }

    private fun openDialog(withFlag: Boolean) {
        val dialog = CountryDialog(
            context,
            this,
            withFlag
        )
        dialog.show()
        // The dialog is sized after show() so that it fills the screen in both directions.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun selectCountry(country: Country, withFlag: Boolean) {
        with(country) {
            phoneCodeView.text = if (withFlag) "$flag ${Country.addPlusPrefix(phoneCode)}" else
                Country.addPlusPrefix(phoneCode)
            selectedCode = countryCode
        }
        onChangedListener?.onCountryChanged()
    }

    /**
     * Returns the shown text, so it carries the plus sign and, when shown with a flag, the flag
     * and a space before it.
     */
    val selectedCountryPhoneCode: String
        get() = phoneCodeView.text.toString()

    val selectedCountryCode: String
        get() = selectedCode

    fun setOnChangedCountry(listener: OnChangedCountryListener) {
        onChangedListener = listener
    }

    fun interface OnChangedCountryListener {
        fun onCountryChanged()
    }
}
