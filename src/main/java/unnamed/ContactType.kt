/*
 * Contact channel enum that parcels itself by constant name and is rebuilt with valueOf.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

enum class ContactType : Parcelable {
    MOBILE,
    EMAIL,
    EMAIL_PRO;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ContactType> {
        /**
         * A null string fails at !!, and an unknown name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = ContactType.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ContactType?> = arrayOfNulls(size)
    }
}
