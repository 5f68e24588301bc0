/*
 * Parcelable pair of a realm user id and an identifier, written and read back in the same order:
 * the int first, then the string.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class AccountEdition(override val realmUserId: Int, override val identifier: String) : SealedParcelable() {
    /**
     * A null string read from the parcel becomes an empty identifier, so identifier is never null.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString() ?: "")

    //region Parcelable
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(realmUserId)
        dest.writeString(identifier)
    }

    companion object CREATOR : Parcelable.Creator<AccountEdition> {
        override fun createFromParcel(parcel: Parcel) = AccountEdition(parcel)
        override fun newArray(size: Int) = arrayOfNulls<AccountEdition?>(size)
    }
}
