/*
 * A Parcelable carrier for a document-upload screen's texts, timeout and document types.
 * writeToParcel and CREATOR must handle the fields in the same order; the document list is written
 * as a count followed by each DocumentType's own parcel form.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class DocUploadData(
    val title: String,
    val details: String?,
    val cta: String,
    val timeOut: Long,
    val infoBoxTitle: String?,
    val infoBoxDescription: String?,
    val documents: List<DocumentType>
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(details)
        out.writeString(cta)
        out.writeLong(timeOut)
        out.writeString(infoBoxTitle)
        out.writeString(infoBoxDescription)
        // The count is written first so that createFromParcel knows how many DocumentType entries
        // to read back.
        out.writeInt(documents.size)
        documents.forEach { it.writeToParcel(out, flags) }

    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DocUploadData> {
            // title and cta are asserted non-null on read, so a parcel holding null there throws.
            override fun createFromParcel(parcel: Parcel) = DocUploadData(
                title = parcel.readString()!!,
                details = parcel.readString(),
                cta = parcel.readString()!!,
                timeOut = parcel.readLong(),
                infoBoxTitle = parcel.readString(),
                infoBoxDescription = parcel.readString(),
                documents = parcel.readInt().let { size ->
                    ArrayList<DocumentType>(size).apply {
                        repeat(size) {
                            add(DocumentType.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )

            override fun newArray(size: Int): Array<DocUploadData?> = arrayOfNulls(size)
        }
    }
}
