/*
 * Pairs a payment method with a search string and carries them in a Parcel. writeToParcel writes
 * the method and then the string, and Creator reads them in that same order. Changing one side
 * without the other breaks restore.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class CarouselSource(val input: PaymentMethod, val search: String) : SavedStateParcel {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeParcelable(input, flags)
            writeString(search)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CarouselSource> {
        override fun createFromParcel(parcel: Parcel)
            : CarouselSource = with(parcel) {
            // Both reads use !!, so a parcel with a null payment method or a null search string
            // throws NullPointerException here.
            CarouselSource(
                input = readParcelable<PaymentMethod>(CarouselSource::class.java.classLoader)!!,
                search = readString()!!
            )
        }
        override fun newArray(size: Int): Array<CarouselSource?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
