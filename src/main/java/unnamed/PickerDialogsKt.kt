/*
 * Helpers that build a single-choice bottom sheet from radio items and a Material date picker that
 * cannot go before a minimum date.
 */
package unnamed

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.LocalDateTime

fun createPickerDialog(context: Context, title: Int, items: List<RadioGroupItem>, selectedItem: RadioGroupItem, onItemSelected: (Int) -> Unit): BottomSheetDialog {

    val pickerItems: List<CharSequence> = items.map(RadioGroupItem::label)

    // indexOfFirst returns -1 when no item has the selected code, and coerceAtLeast turns that
    // into 0. For example, codes A, B and C with D selected preselect A.
    val pickedIndex: Int = items.indexOfFirst { it.code == selectedItem.code }.coerceAtLeast(0)

    return showSingleChoiceSheet(
        context = context,
        titleRes = title,
        labels = pickerItems,
        selectedIndex = pickedIndex,
        onIndexSelected = onItemSelected
    )
}

/**
 * DateValidatorPointForward accepts only dates from the given instant onward, so days before
 * minDate are disabled.
 */
fun buildConstraints(minDate: LocalDateTime): CalendarConstraints {
    val constraintsBuilder = CalendarConstraints.Builder()
        .setValidator(DateValidatorPointForward.from(minDate.toEpochMillis()))

    return constraintsBuilder.build()
}

/**
 * The picker opens on startDate, and the constraints limit which days can be picked.
 */
fun createDatePicker(startDate: LocalDateTime, constraint: CalendarConstraints): MaterialDatePicker<Long> {
    return MaterialDatePicker.Builder.datePicker()
        .setSelection(startDate.toEpochMillis())
        .setCalendarConstraints(constraint)
        .build()
}
