/*
 * A phone-number document reference that can be parcelled. It is built either directly or from a
 * MediaEntity. writeToParcel and MobilePhoneCreator must keep the same order of seven fields, with
 * booleans written as 1/0 ints and usage written as its enum name.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class MobilePhone(
    override val id: String? = null,
    override val reference: String = "",
    val isSecuredOperations: Boolean = false,
    val isContact: Boolean = false,
    override val usage: MediaUsage = MediaUsage.PRIVATE,
    val phoneCountryCode: String = "",
    override val checkDate: String = ""
) : DocumentReference(id, reference, usage, checkDate), Parcelable {

    /**
     * The stored reference is the result of maskPhoneNumber applied to the entity's reference and
     * country code, not the raw reference.
     */
    constructor(mediaEntity: MediaEntity) : this(
        mediaEntity.mediaId,
        maskPhoneNumber(mediaEntity.reference, mediaEntity.phoneCountryCode),
        mediaEntity.isSecuredOperations,
        mediaEntity.isContact,
        mediaEntity.usage,
        mediaEntity.phoneCountryCode,
        mediaEntity.checkDate
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(reference)
        out.writeInt(if (isSecuredOperations) 1 else 0)
        out.writeInt(if (isContact) 1 else 0)
        out.writeString(usage.name)
        out.writeString(phoneCountryCode)
        out.writeString(checkDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MobilePhone> = MobilePhoneCreator()
    }

    class MobilePhoneCreator : Parcelable.Creator<MobilePhone> {
        /**
         * Fields are read in the order they were written. Only id may be null; a null for any
         * other string throws NullPointerException. An unknown usage name makes valueOf throw
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): MobilePhone =
            MobilePhone(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                MediaUsage.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<MobilePhone?> = arrayOfNulls(size)
    }
}
