/*
 * Carries a web view's URL, title, type, headers, local file flag and menu texts as a Parcelable.
 * writeToParcel and the Parcel constructor that CREATOR calls must stay in step, because a Parcel
 * holds bare values in sequence, with no field names. equals, hashCode and toString cover all
 * seven properties.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property passes through a Parcel, so an unparceled config equals the one written.
 */
class WebViewConfig(
    val url: String,
    val title: String = "",
    val type: WebViewType,
    val headersParams: Map<String, String> = mapOf(),
    val authorizeLocalFileUrl: Boolean = false,
    val menuCloseText: String? = null,
    val menuOptionsText: List<String>? = null
) : Parcelable {

    /**
     * Reads in the exact order writeToParcel writes: url, title, type ordinal, headers, then the
     * local file flag and the menu texts.
     */
    constructor(source: Parcel) : this(
        source.readString().orEmpty(),
        source.readString().orEmpty(),
        WebViewType.values()[source.readInt()],
        source.readHeaders(),
        source.readInt() != 0,
        source.readString(),
        source.createStringArrayList()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here matches a read in the Parcel constructor; moving or adding one without its
     * pair shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(title)
        // The type is written as its ordinal, so reordering WebViewType entries changes which type
        // is read back.
        dest.writeInt(type.ordinal)
        dest.writeHeaders()
        // Stored as 1 or 0 and read back as true for any non-zero int.
        dest.writeInt(if (authorizeLocalFileUrl) 1 else 0)
        dest.writeString(menuCloseText)
        // A null list comes back as null, since createStringArrayList returns null for what
        // writeStringList writes for null.
        dest.writeStringList(menuOptionsText)
    }

    /**
     * Writes the count first and then each key followed by its value, so two headers give 2, k1,
     * v1, k2, v2, which readHeaders reads in the same shape.
     */
    private fun Parcel.writeHeaders(): Map<String, String> {
        this.writeInt(headersParams.size)
        headersParams.forEach {
            this.writeString(it.key)
            this.writeString(it.value)
        }
        return mapOf()
    }

    /**
     * Headers are compared by Map equality, so their order does not matter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewConfig) return false

        if (url != other.url) return false
        if (title != other.title) return false
        if (type != other.type) return false
        if (headersParams != other.headersParams) return false
        if (authorizeLocalFileUrl != other.authorizeLocalFileUrl) return false
        if (menuCloseText != other.menuCloseText) return false
        if (menuOptionsText != other.menuOptionsText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + headersParams.hashCode()
        result = 31 * result + (if (authorizeLocalFileUrl) 1 else 0)
        result = 31 * result + (menuCloseText?.hashCode() ?: 0)
        result = 31 * result + (menuOptionsText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WebViewConfig(" +
            "url=$url, " +
            "title=$title, " +
            "type=$type, " +
            "headersParams=$headersParams, " +
            "authorizeLocalFileUrl=$authorizeLocalFileUrl, " +
            "menuCloseText=$menuCloseText, " +
            "menuOptionsText=$menuOptionsText" +
        ")"
    }

    companion object CREATOR : Parcelable.Creator<WebViewConfig> {
        override fun createFromParcel(source: Parcel): WebViewConfig {
            return WebViewConfig(source)
        }

        override fun newArray(size: Int): Array<WebViewConfig?> {
            return arrayOfNulls(size)
        }

        private fun Parcel.readHeaders(): Map<String, String> {
            // A count of zero or less leaves the range 1..headersSize empty, so no strings are
            // read.
            val headersSize = this.readInt()
            val headersParams = linkedMapOf<String, String>()
            // An entry with a null key is skipped without reading its value
            (1..headersSize).forEach foreach@{
                // A null value becomes an empty string; linkedMapOf keeps the written order, and a
                // repeated key keeps its last value.
                headersParams[this.readString() ?: return@foreach] = this.readString().orEmpty()
            }
            return headersParams
        }
    }
}
