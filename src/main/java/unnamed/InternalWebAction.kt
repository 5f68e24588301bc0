/*
 * Parcelable value holding a description, a URL and an optional title. writeToParcel and the
 * creator must agree on the order description, url, title. The creator's !! means a null in either
 * of the first two slots throws on read. equals, hashCode and toString cover all three fields.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class InternalWebAction(
    override val description: String,
    val url: String,
    val title: String?,
) : DescribedParcelable(description) {

    class InternalWebActionCreator : Parcelable.Creator<InternalWebAction> {
        /**
         * Reads in the same order that writeToParcel writes; the title may come back null.
         */
        override fun createFromParcel(source: Parcel): InternalWebAction =
            InternalWebAction(source.readString()!!, source.readString()!!, source.readString())

        override fun newArray(size: Int): Array<InternalWebAction?> = arrayOfNulls(size)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(url)
        dest.writeString(title)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InternalWebAction) return false

        if (description != other.description) return false
        if (url != other.url) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Combines the fields with the usual 31 multiplier; a null title contributes 0, which matches
     * equals, so equal actions hash alike.
     */
    override fun hashCode(): Int {
        var result = description.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InternalWebAction(" +
                "description=$description, " +
                "url=$url, " +
                "title=$title" +
                ")"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InternalWebAction> = InternalWebActionCreator()
    }
}
