/*
 * Card identity and its aggregated and active flags, made parcelable by writing and reading the
 * four fields in one fixed order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class CardSource(
    val cardId: String,
    val cardPfmId: String?,
    override val isAggregated: Boolean,
    val isCardActive: Boolean
) : ParcelableBase() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardId)
        dest.writeString(cardPfmId)
        dest.writeInt(if (isAggregated) 1 else 0)
        dest.writeInt(if (isCardActive) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CardSource> {
        override fun createFromParcel(parcel: Parcel): CardSource {
            // The reads must follow the writeToParcel order exactly. A null cardId fails here on
            // the not-null assertion, and nonzero integers map back to true.
            return CardSource(parcel.readString()!!, parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CardSource?> {
            return arrayOfNulls(size)
        }
    }
}
