/*
 * EditText helpers for a currency-style field and for changing text without firing listeners. The
 * suffix watcher rewrites each edit as the text with spaces and the symbol removed, then adds a
 * space and the symbol. It detaches itself before its own setText and attaches a new copy
 * afterwards. runWithoutWatcher and safeSetText use the same order of detach, change and reattach
 * for a watcher the caller passes in. getTextWithoutSymbol strips the suffix that the watcher
 * adds.
 */
package fr.lantabex.pulsar.ui.utils

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.EditText

fun EditText.addSymbolSuffixWatcher(symbol: String = "€") {
    val editText = this

    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(cs: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {}
        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(e: Editable?) {
            val text = e?.toString()
            if (text.isNullOrEmpty()) {
                return
            }
            // Without this removal, the setText below would run afterTextChanged again and again.
            editText.removeTextChangedListener(this)
            // "1 2 €" becomes "12", and then "12 €" is set.
            // A backspace that removed the symbol also removes the last character before it.
            val symbolDeleted = !text.endsWith(symbol) && text.endsWith(" ")
            var textWithoutSpaces = text
                .replace(symbol, "")
                .replace(" ", "")
            // A backspace on "12 €" leaves "12 ", so symbolDeleted is true. Removing spaces gives
            // "12", the drop leaves "1", and "1 €" is set.
            if (symbolDeleted) textWithoutSpaces = textWithoutSpaces.dropLast(1)
            editText.setText(if (textWithoutSpaces.isEmpty()) "" else "$textWithoutSpaces $symbol")
            editText.moveCursorToEnd()
            // A new watcher is attached on each edit because this one was removed above.
            editText.addSymbolSuffixWatcher(symbol)
        }
    })
}

/**
 * Shows defaultText until the field first gains focus. That focus empties the field and removes
 * the listener, so later focus changes keep what the user typed.
 */
fun EditText.setTextClearOnFocus(defaultText: CharSequence) {
    setText(defaultText)
    onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        clearOnFocus(view, hasFocus)
    }
}

private fun clearOnFocus(view: View, hasFocus: Boolean) {
    if (hasFocus) {
        (view as EditText).apply {
            setText("")
            onFocusChangeListener = null
        }
    }
}

fun EditText.getTextWithoutSymbol(symbol: String = "€"): String {
    // Removes each occurrence of a space followed by the symbol, which is the suffix
    // addSymbolSuffixWatcher writes.
    return text.toString().replace(" $symbol", "")
}

fun EditText.setDecimalInputType() {
    inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
    // Allows a minus sign and both comma and period as decimal separators.
    keyListener = DigitsKeyListener.getInstance("-0123456789,.")
}

fun EditText.runWithoutWatcher(textWatcher: TextWatcher, block: () -> Unit) {
    removeTextChangedListener(textWatcher)
    block()
    addTextChangedListener(textWatcher)
}

inline fun EditText.safeSetText(sequence: CharSequence?, textWatcher: TextWatcher) {
    // Returns early when the content already matches, so setText does not run and the cursor stays
    // where it is.
    if (editableText.toString() == sequence) return
    runWithoutWatcher(textWatcher) {
        setText(sequence)
        moveCursorToEnd()
    }
}

fun EditText.moveCursorToEnd() {
    setSelection(text.length)
}

fun EditText.setInputFilters(vararg filter: InputFilter) {
    filters = arrayOf(*filter)
}
