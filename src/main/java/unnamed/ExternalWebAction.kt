/*
 * Parcelable action pairing a description with a URL, written to and read from a Parcel through
 * CREATOR; equality and hashing use both fields.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ExternalWebAction(private val description3: String, val url: String) : DescribedParcelable(description3) {

    override val description: String
        get() = description3

    class ExternalWebActionCreator : Parcelable.Creator<ExternalWebAction> {
        override fun createFromParcel(parcel: Parcel): ExternalWebAction {
            // Reads in the order writeToParcel writes, description then url; a null string from
            // the parcel throws.
            return ExternalWebAction(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ExternalWebAction?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description3)
        out.writeString(url)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ExternalWebAction) return false

        if (description != other.description) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = description.hashCode()
        // Combines both fields with the usual 31 multiplier, matching the fields equals compares,
        // so equal actions hash alike.
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExternalWebAction(description=$description, url=$url)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalWebAction> = ExternalWebActionCreator()
    }
}
