/*
 * Carries an image file, its name and its upload format through a Parcel. The file is written as a
 * Serializable, and the format is written as its enum constant name. createFromParcel reads the
 * three values back in the order writeToParcel writes them.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class ImageDocument(val file: File, val name: String, val type: DocUploadFileFormat) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // File is Serializable, so it goes into the parcel whole; createFromParcel casts it back
        // to File.
        out.writeSerializable(file)
        out.writeString(name)
        // Only the constant name is stored, so renaming a DocUploadFileFormat constant breaks
        // parcels that were written before the rename.
        out.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR = ImageDocumentCreator()
    }

    class ImageDocumentCreator : Parcelable.Creator<ImageDocument> {
        /**
         * valueOf throws IllegalArgumentException if the stored type name matches no DocUploadFileFormat
         * constant.
         */
        override fun createFromParcel(parcel: Parcel): ImageDocument = ImageDocument(
            parcel.readSerializable() as File,
            parcel.readString()!!,
            DocUploadFileFormat.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<ImageDocument?> = arrayOfNulls(size)
    }
}
