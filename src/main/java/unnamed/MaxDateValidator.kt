/*
 * Date-picker validator that accepts dates up to an inclusive maximum. The maximum is the only
 * state written to a Parcel and rebuilt from it.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints

class MaxDateValidator(private val max: Long) : CalendarConstraints.DateValidator{
    override fun describeContents(): Int {
        return 0
    }

    override fun isValid(date: Long): Boolean = date <= max

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(max)
    }

    companion object{
        /**
         * The Parcelable framework finds CREATOR through this static field, and it reads back the
         * single long that writeToParcel writes.
         */
        @JvmField val CREATOR: Parcelable.Creator<MaxDateValidator> = MaxDateCreator()
    }

    class MaxDateCreator : Parcelable.Creator<MaxDateValidator>{
        override fun createFromParcel(parcel: Parcel): MaxDateValidator {
            return MaxDateValidator(parcel.readLong())
        }

        override fun newArray(size: Int): Array<MaxDateValidator?> = arrayOfNulls(size)
    }
}
