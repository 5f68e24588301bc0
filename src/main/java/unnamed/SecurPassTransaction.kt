package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Transaction of SecurPass.
 */
data class SecurPassTransaction(

    /**
     * Id of the SecurPass transaction.
     */
    val id: String,

    /**
     * Id of the SecurPass keyring.
     */
    val keyringId: String,

    /**
     * Description of the operation (JSON)
     */
    val descriptionJson: String?,

    /**
     * Transaction state.
     */
    val state: RequestStatus
) : Parcelable {

    /**
     * Creates [SecurPassTransaction] from [Parcel].
     *
     * @param parcel The [Parcel] containing the parcelized data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString(),
        enumValues<RequestStatus>()[parcel.readInt()]
    )

    /**
     * The write order must match the Parcel constructor's read order: id, keyringId,
     * descriptionJson, then the state ordinal. Null ids are read back as empty strings. Reordering
     * RequestStatus constants changes what a written ordinal means.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(keyringId)
            writeString(descriptionJson)
            writeInt(state.ordinal)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SecurPassTransaction> {
        override fun createFromParcel(parcel: Parcel): SecurPassTransaction = SecurPassTransaction(parcel)

        override fun newArray(size: Int): Array<SecurPassTransaction?> = arrayOfNulls(size)
    }
}
