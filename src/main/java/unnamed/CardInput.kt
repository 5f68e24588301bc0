/*
 * Carries a card's id, optional PFM id and its aggregated and active flags through an Android
 * Parcel. writeToParcel and createFromParcel must use the same field order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class CardInput(val cardId: String,
                     val cardPfmId: String?,
                     val isAggregated: Boolean,
                     val isCardActive: Boolean): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardId)
        out.writeString(cardPfmId)
        // Booleans go out as 1 or 0. They are read back as true for any nonzero int.
        out.writeInt(if (isAggregated) 1 else 0)
        out.writeInt(if (isCardActive) 1 else 0)
    }

    override fun toString(): String {
        return "CardInput(cardId=$cardId, cardPfmId=$cardPfmId, isAggregated=$isAggregated, isCardActive=$isCardActive)"
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<CardInput> {
        override fun createFromParcel(parcel: Parcel): CardInput {
            return CardInput(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CardInput?> {
            return arrayOfNulls(size)
        }
    }
}
