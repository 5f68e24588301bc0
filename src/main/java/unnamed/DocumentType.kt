package unnamed

import android.os.Parcel
import android.os.Parcelable

/** A type of document the upload journey asks for: its server code and the label the user picks. */
data class DocumentType(
    val code: String,
    val label: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(label)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DocumentType> {
            override fun createFromParcel(parcel: Parcel) = DocumentType(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<DocumentType?> = arrayOfNulls(size)
        }
    }
}
