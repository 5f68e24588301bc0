/*
 * Binds a date-picker list row: it shows the model's date as day/month/year, its hint and its
 * optional error, and runs openCalendar when the date is tapped.
 */
package unnamed

class DatePickerItem<T : ErrorState>(
    model: T,
    private val openCalendar: () -> Unit
) : BaseItem<T>(model, SecurPassLayouts.item_date_picker) {
    override fun ItemViewHolder.bind() {
        with(ItemDatePickerBinding.bind(itemView)) {
            dateText.setText(model.date.format(DateFormats.dayMonthYearSlash))
            com.appdynamics.eumagent.runtime.b.C(dateText) {
                onCalendarClicked()
            }
            dateInputLayout.setHint(model.hint)

            // A null error clears the layout's error text; otherwise the resource id is resolved
            // through the item's context.
            dateInputLayout.error = model.error?.let(itemContext::getString)
        }
    }

    private fun onCalendarClicked() {
        openCalendar.invoke()
    }

}
