/*
 * Makes the two sync actions parcelable by writing each constant's name and restoring it by name
 * through the CREATOR field that Android's Parcelable contract looks up.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

enum class SyncAction : Parcelable {
    CREATE,
    UPDATE;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }

    class ParcelCreator : Parcelable.Creator<SyncAction> {
        /**
         * A name that matches neither constant makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): SyncAction = valueOf(parcel.readString())
        override fun newArray(size: Int): Array<SyncAction?> {
            return arrayOfNulls<SyncAction>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncAction> = ParcelCreator()
    }
}
