/*
 * Watches a date field and, on each text change, re-applies the layout's clear action with a
 * condition that is true only while the text is non-empty, with null counting as empty; the other
 * two callbacks do nothing.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.bank.authentication.adapters

import android.text.Editable
import android.text.TextWatcher
import unnamed.DateFieldBinding
import unnamed.addClearAction

internal class DateTextWatcher(private val binding: DateFieldBinding) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        /* nop */
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        /* nop */
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        binding.dateInputLayout.addClearAction { sequence?.isNotEmpty() == true }
    }
}
