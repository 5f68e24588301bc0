/*
 * Date-picker validator that accepts dates within an inclusive range and parcels both bounds.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints

class DateRangeValidator2(
    private val minimumDate: Long,
    private val maximumDate: Long,
) : CalendarConstraints.DateValidator {
    /**
     * Reads the bounds in the order writeToParcel writes them, minimum first.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(minimumDate)
        parcel.writeLong(maximumDate)
    }

    override fun describeContents(): Int = 0

    /**
     * Both ends are inclusive: with bounds 100 and 200, both 100 and 200 pass but 201 fails. If
     * the minimum is above the maximum, every date fails.
     */
    override fun isValid(date: Long): Boolean =
        date in minimumDate..maximumDate

    companion object CREATOR : Parcelable.Creator<DateRangeValidator2> {
        override fun createFromParcel(parcel: Parcel) = DateRangeValidator2(parcel)

        override fun newArray(size: Int): Array<DateRangeValidator2?> = arrayOfNulls(size)
    }
}
