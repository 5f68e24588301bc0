/*
 * Wraps an AmountTransferEditText with currency, label and detail text views inflated from a
 * layout, and configures them from styled XML attributes. The detail view doubles as the error
 * line. setTransferAmountError overwrites it in the error color and tints the field. Once the
 * error is cleared, the last text given to setAmountDetailText is written back.
 */
package fr.lantabex.pulsar.transfer.ui.widget.edittext

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.HomeIds
import unnamed.HomeLayouts
import unnamed.ResourceStrings
import unnamed.ThemeAttrs
import unnamed.TransferStyleables
import unnamed.getColorFromAttr

class AmountTransferEditTextLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val transferAmountEditText: AmountTransferEditText
    val transferAmountCurrency: TextView
    val transferAmountLabelFor: TextView
    val transferAmountDetail: TextView
    private var amountDetail: String = ""

    init {
        // Attaches the inflated views to this layout so the findViewById calls below can resolve
        // them.
        View.inflate(context, HomeLayouts.amount_transfer_edit_text_layout, this)

        transferAmountEditText = findViewById(HomeIds.transferAmount)
        transferAmountCurrency = findViewById(HomeIds.transferAmountCurrency)
        transferAmountLabelFor = findViewById(HomeIds.transferAmountLabelFor)
        transferAmountDetail = findViewById(HomeIds.transferAmountDetail)

        context.theme.obtainStyledAttributes(
            attrs,
            TransferStyleables.TransferAmountStyleable,
            0, 0
        ).apply {
            // The currency text is left null when the attribute is absent, and its color falls
            // back to the theme's primary text color.
            transferAmountCurrency.text = getString(TransferStyleables.TransferAmountStyleable_currency)
            transferAmountCurrency.setTextColor(getColor(TransferStyleables.TransferAmountStyleable_currencyColor, context.getColorFromAttr(android.R.attr.textColorPrimary)))
            // Enabled and focusable default to true, and the hint falls back to "0,00".
            transferAmountEditText.isEnabled = getBoolean(TransferStyleables.TransferAmountStyleable_enabled, true)
            transferAmountEditText.isFocusable = getBoolean(TransferStyleables.TransferAmountStyleable_focusable, true)
            transferAmountEditText.hint = getString(TransferStyleables.TransferAmountStyleable_hint) ?: "0,00"
            transferAmountLabelFor.text = getTransferAmountLabel()
            // Releases the TypedArray, so every value must be read before this call.
            recycle()
        }
    }

    private fun getTransferAmountLabel(): String {
        return context.getString(
            ResourceStrings.transfer_amount_label, context.getString(ResourceStrings.transfer_currency)
        )
    }

    fun setAmountDetailText(amountDetail: String) {
        // Kept so setTransferAmountError can restore it after an error is cleared.
        this.amountDetail = amountDetail
        transferAmountDetail.text = amountDetail
        transferAmountDetail.setTextColor(context.getColorFromAttr(android.R.attr.textColorSecondary))
        // Rebuilds the label from the base label and the detail, replacing the label set at
        // construction.
        transferAmountLabelFor.text = context.getString(
            ResourceStrings.transfer_amount_label_for_detail, getTransferAmountLabel(), amountDetail
        )
    }

    fun setTransferAmountError(error: String?) {
        transferAmountDetail.text = error
        transferAmountDetail.setTextColor(context.getColorFromAttr(ThemeAttrs.errorColor))
        transferAmountEditText.setErrorField(error)
        // A null or empty error counts as cleared and brings back the stored detail. With no
        // stored detail, the view keeps the error color and shows no text. An empty string still
        // tints the underline with the error color, because setErrorField checks only for null.
        if (error.isNullOrEmpty() && amountDetail.isNotEmpty()) {
            setAmountDetailText(amountDetail)
        }
    }

    /**
     * Sets the edit text's range filter, in place of an earlier one.
     */
    fun setAmountRange(min: Double, max: Double) {
        transferAmountEditText.setRangeAmountValue(min, max)
    }
}
