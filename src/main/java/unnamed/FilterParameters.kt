/*
 * Carries five boolean search-filter flags and makes them Parcelable by hand. Each flag is written
 * as an int and read back in the same fixed order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class FilterParameters(
    val isAdvancedSearch: Boolean = false,
    val shouldSuggestTags: Boolean = false,
    val isMultipleAccount: Boolean = false,
    val isProAccount: Boolean = false,
    val isCardRelated: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each flag is written as 1 or 0. This order must match the read order in createFromParcel,
     * because the parcel holds no field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isAdvancedSearch) 1 else 0)
        out.writeInt(if (shouldSuggestTags) 1 else 0)
        out.writeInt(if (isMultipleAccount) 1 else 0)
        out.writeInt(if (isProAccount) 1 else 0)
        out.writeInt(if (isCardRelated) 1 else 0)
    }

    class FilterParametersCreator : Parcelable.Creator<FilterParameters> {
        /**
         * Reads the five ints in write order and passes them positionally to the constructor, so
         * any non-zero value becomes true.
         */
        override fun createFromParcel(parcel: Parcel): FilterParameters {
            return FilterParameters(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FilterParameters?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how Android's Parcelable mechanism
         * finds the creator.
         */
        @JvmField
        val CREATOR = FilterParametersCreator()
    }
}
