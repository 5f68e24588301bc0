/*
 * A date row in a form: tapping the field, or giving it focus, opens a Material date picker that
 * starts on today's UTC date. When the user confirms a date, it is passed to onValueChanged under
 * the field's name and written into the field as day/month/year text. Binding sets the hint from
 * the display name and attaches a DateTextWatcher.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.bank.authentication.adapters

import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputEditText
import java.time.LocalDate
import unnamed.BaseItem
import unnamed.DateFieldBinding
import unnamed.DateFormats
import unnamed.fromEpochMillis
import unnamed.FormField
import unnamed.ItemViewHolder
import unnamed.SecurPassLayouts

class DateFieldAdapter(
    model: FormField.Date,
    private val fragmentManager: FragmentManager,
    val onValueChanged: (name: String, date: LocalDate) -> Unit
) : BaseItem<FormField.Date>(
    model,
    SecurPassLayouts.u
) {

    /**
     * The picker is built once, when the adapter is created, so every opening of this row shows
     * the same dialog instance.
     */
    private val datePicker =
        MaterialDatePicker.Builder
            .datePicker()
            .setTitleText(model.displayName)
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .build()

    private fun onFocusChanged(textField: TextInputEditText, view: View, hasFocus: Boolean) {
        // Only gaining focus opens the picker; losing focus does nothing.
        if(hasFocus)
            showDatePicker(textField)
    }

    private fun onClick(textField: TextInputEditText, view: View) {
        showDatePicker(textField)
    }

    private fun showDatePicker(text: TextInputEditText) {
        with(datePicker) {
            // The listener is cleared first because the picker is shared across openings, so
            // repeated openings do not stack listeners and fire onValueChanged several times for
            // one confirmation.
            clearOnPositiveButtonClickListeners()
            addOnPositiveButtonClickListener {
                val date = it.fromEpochMillis()
                onValueChanged(model.name, date)
                text.setText(date.format(DateFormats.dayMonthYearSlash))
            }
            show(this@DateFieldAdapter.fragmentManager, null)
        }
    }

    override fun ItemViewHolder.bind() {
        val binding = DateFieldBinding.bind(itemView)
        binding.dateInputLayout.hint = model.displayName
        with(binding.dateField) {
            // The date is chosen through the picker, so the keyboard stays hidden
            showSoftInputOnFocus = false
            onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus -> onFocusChanged(this, v, hasFocus) }
            setOnClickListener {
                onClick(this, it)
            }
            addTextChangedListener(DateTextWatcher(binding))
        }
    }
}
