/*
 * Makes a described deep-link action parcelable. writeToParcel writes the description and then the
 * deep-link id, and the nested creator reads them back in that same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class DeepLinkAction(
    override val description: String,
    val deepLinkId: String
) : DescribedParcelable(description) {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DeepLinkAction> = DeepLinkActionCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeString(deepLinkId)
    }

    class DeepLinkActionCreator : Parcelable.Creator<DeepLinkAction> {

        /**
         * Both reads are forced non-null, so a parcel holding a null string in either slot throws
         * here instead of producing an action.
         */
        override fun createFromParcel(parcel: Parcel) =
            DeepLinkAction(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(i: Int): Array<DeepLinkAction?> = arrayOfNulls(i)


    }
}
