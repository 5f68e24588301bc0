package fr.lantabex.pulsar.accounts.ui.product.history.filter

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import fr.lantabex.pulsar.ui.utils.moveCursorToEnd
import fr.lantabex.pulsar.ui.utils.runWithoutWatcher
import java.util.regex.Pattern
import unnamed.dotToComma

class AmountTextWatcher(private val textView: EditText, private val activity: TransactionFilterActivity, private val callback: (String) -> Unit) :
    TextWatcher {
    /**
     * Used with matches(), so the whole text must fit: an optional minus, digits, one comma or
     * dot, and at most two decimals. For example, "12,345" fails.
     */
    private val pattern = Pattern.compile("^-?[0-9]*[,.]?[0-9]{0,2}")

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(editable: Editable?) {
        val text = editable?.toString()
        if (text.isNullOrEmpty()) return

        // setText below would otherwise re-enter this watcher and recurse.
        textView.runWithoutWatcher(this) {
            // Force or strip the minus sign depending on the selected operation type
            val signed = if (activity.viewModel.isDebit && !text.startsWith('-')) "-$text" else text
            val amountString = (if (activity.viewModel.isCredit && signed.startsWith('-')) signed.drop(1) else signed).dotToComma()
            // Add the missing zero in front of a leading decimal separator
            var formatted = if (amountString.startsWith("-,")) amountString.replace("-,", "-0,") else amountString
            if (formatted.startsWith(',')) {
                formatted = formatted.replace(",", "0,")
            }

            if (pattern.matcher(formatted).matches()) {
                textView.setText(formatted)
                callback(formatted)
            } else {
                // Decimals beyond the second are cut, for example "12,345" becomes "12,34".
                // The callback only receives the result when it is a valid amount.
                val comma = formatted.indexOf(',')
                val truncated = if (comma >= 0) formatted.take(comma + 3) else formatted.dropLast(1)
                textView.setText(truncated)
                if (pattern.matcher(truncated).matches()) callback(truncated)
            }

            textView.moveCursorToEnd()
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
}
