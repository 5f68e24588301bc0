/*
 * Builds an amount field by appending, in order, a separator filter, a decimal range filter (0.0
 * to 10 000 000.00 by default), an all-caps filter and an 11-character length filter. It then
 * attaches a watcher that lets the separator filter rewrite the text after each change and invokes
 * the optional callback. Callers can swap the range filter, recolor the field, or switch the
 * underline to the error color.
 */
package fr.lantabex.pulsar.transfer.ui.widget.edittext

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.textfield.TextInputEditText
import unnamed.AppColors
import unnamed.AppStyles
import unnamed.ClickCallback
import unnamed.DecimalRangeInputFilter
import unnamed.ResourceStrings
import unnamed.SeparatorInputFilter
import unnamed.ThemeAttrs
import unnamed.getColorFromAttr
import unnamed.getColorCompat

/**
 * Amount field whose input filters are appended one after another; a new range filter takes
 * the place of the previous one.
 */
open class AmountTransferEditText(context: Context, attributeSet: AttributeSet) : TextInputEditText(context, attributeSet) {
    /**
     * Built from the transfer_authorize_operators string; it supplies both the input filter and
     * the separator fix-up that runs after each change.
     */
    private val operatorFilter: SeparatorInputFilter = SeparatorInputFilter(context.resources.getString(ResourceStrings.transfer_authorize_operators))
    /**
     * These are only read as defaults of setRangeAmountValue and are never reassigned, so calling
     * it without arguments always restores 0.0 to 10 000 000.00.
     */
    private var minAmount = 0.0
    private var maxAmount = 10_000_000.00
    var callFunctionWhenTextFormatted: ClickCallback<Unit>? = null

    init {
        applyFilters()
    }

    private fun applyFilters() {
        filters = filters + operatorFilter.defaultFilter
        // Runs during init; the properties it reads are already set because they are declared
        // above the init block.
        setRangeAmountValue()
        filters = filters + InputFilter.AllCaps()
        filters = filters + InputFilter.LengthFilter(11)
        addFormattingWatcher()
    }

    fun refocus() {
        // Turning focusability off clears any current focus, and turning it back on lets the field
        // take focus again on the next touch.
        isFocusableInTouchMode = false
        isFocusable = false
        isFocusableInTouchMode = true
        isFocusable = true
    }

    fun setEditTextColors(colorName: Int) {
        setTextColor(context.getColorCompat(colorName))
        setHintTextColor(context.getColorCompat(colorName))
        TextViewCompat.setTextAppearance(this, AppStyles.AmountEditTextAppearance)
        ViewCompat.setBackgroundTintList(
            this,
            ColorStateList.valueOf(context.getColorCompat(colorName))
        )
    }

    fun setErrorField(errorMsg: String?) {
        // Only the underline tint changes and the message is not shown here; any non-null value,
        // even an empty string, selects the error color.
        if (errorMsg != null) {
            ViewCompat.setBackgroundTintList(
                this,
                ColorStateList.valueOf(context.getColorFromAttr(ThemeAttrs.errorColor))
            )
        } else {
            ViewCompat.setBackgroundTintList(
                this,
                ColorStateList.valueOf(context.getColorCompat(AppColors.edit_text_underline))
            )
        }
    }

    fun setFunctionToBeCalledWhenTextFormatted(functionAfterFormatted: ClickCallback<Unit>) {
        this.callFunctionWhenTextFormatted = functionAfterFormatted
    }

    private fun addFormattingWatcher() {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                operatorFilter.fixSeparators(s, this@AmountTransferEditText)
                // Invoked after every change, once fixSeparators has run.
                if (callFunctionWhenTextFormatted != null) {
                    callFunctionWhenTextFormatted?.invoke()
                }
            }
        })
    }

    /**
     * The defaults are 0.0 and 10 000 000.00. The range filter replaces an earlier one in its
     * position, or is appended when there is none.
     */
    fun setRangeAmountValue(min: Double = minAmount, max: Double = maxAmount) {
        val rangeFilter = DecimalRangeInputFilter(min, max)
        // Each range filter already present is swapped at its own index, so the filter order set
        // up by applyFilters is kept.
        this.filters = if (filters.any { it is DecimalRangeInputFilter }) {
            filters.map { if (it is DecimalRangeInputFilter) rangeFilter else it }.toTypedArray()
        } else {
            filters + rangeFilter
        }
    }
}
