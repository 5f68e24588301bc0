package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Edition source of an aggregated card: its realm user and its identifier.
 */
data class PendingAccountEdition(override val realmUserId: Int, override val identifier: String) : SealedParcelable() {
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString() ?: "")

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(realmUserId)
        dest.writeString(identifier)
    }

    companion object CREATOR : Parcelable.Creator<PendingAccountEdition> {
        override fun createFromParcel(parcel: Parcel) = PendingAccountEdition(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PendingAccountEdition?>(size)
    }
}
