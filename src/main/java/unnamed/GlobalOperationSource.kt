/*
 * Carries a card operation's identifiers and flags between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, with booleans as 1 or 0. The creator reads
 * them back in that same order, so the two must change together.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class GlobalOperationSource(
        val panId: String,
        val instructionId: String?,
        val transactionId: Int,
        val isCardActive: Boolean,
        override val isAggregated: Boolean = false
) : ParcelableBase() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(panId)
        out.writeString(instructionId)
        out.writeInt(transactionId)
        out.writeInt(if (isCardActive) 1 else 0)
        out.writeInt(if (isAggregated) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class GlobalOperationSourceCreator : Parcelable.Creator<GlobalOperationSource> {

        /**
         * Reads in write order; a null panId throws here because of the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): GlobalOperationSource {
            return GlobalOperationSource(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GlobalOperationSource?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GlobalOperationSource> = GlobalOperationSourceCreator()

    }

}
