/*
 * Makes an incur id, a MonthPeriod and an account core id Parcelable. The period is written as its
 * enum name, and reading must follow the same order as writing.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class CardIncurInput(
    val incurId: String,
    val incurPeriod: MonthPeriod,
    val accountCoreId: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(incurId)
        parcel.writeString(incurPeriod.name)
        parcel.writeString(accountCoreId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardIncurInput> {
        override fun createFromParcel(parcel: Parcel): CardIncurInput {
            // Fields are read in write order. readString()!! throws on a missing string, and
            // valueOf throws if the stored name matches no MonthPeriod constant.
            return CardIncurInput(
                parcel.readString()!!,
                MonthPeriod.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CardIncurInput?> {
            return arrayOfNulls(size)
        }
    }
}
