/*
 * A parcelable savings source. writeToParcel and CREATOR must read and write id, savingCoreId and
 * isAggregated in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class SavingsSource(
        val id: String,
        private val savingCoreId: String,
        override val isAggregated: Boolean
) : ParcelableBase() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(savingCoreId)
            // The boolean is stored as 1 or 0. On reading, any non-zero value gives true.
            writeInt(if (isAggregated) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SavingsSource> {
            override fun createFromParcel(parcel: Parcel): SavingsSource =
                    with(parcel) { SavingsSource(readString()!!, readString()!!, readInt() != 0) }

            override fun newArray(size: Int): Array<SavingsSource?> = arrayOfNulls(size)
        }
    }
}
