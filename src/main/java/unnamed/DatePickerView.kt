/*
 * Declares the operations of a date picker view: enabling day, month, year and navigation
 * controls, showing loading, errors and the calendar, and dismissing.
 */
package unnamed

interface DatePickerView : ViewPresenter<AccountSelectionView> {
    fun setDayEnabled(enabled: Boolean)
    fun dismiss()
    fun setYearEnabled(enabled: Boolean)
    fun showError(status: EnrolmentStatus)
    fun clearSelection()
    fun setMonthEnabled(enabled: Boolean)
    fun setLoading(loading: Boolean)
    fun showCalendar()
    fun isCalendarVisible(): Boolean
    fun setNavigationEnabled(enabled: Boolean)
}
