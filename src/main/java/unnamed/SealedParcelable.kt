/*
 * Sealed Parcelable base that requires a realmUserId and an identifier; describeContents reports
 * 0, meaning no special contents.
 */
package unnamed

import android.os.Parcelable

sealed class SealedParcelable : Parcelable {
    abstract val realmUserId: Int
    abstract val identifier: String

    override fun describeContents(): Int {
        return 0
    }
}
