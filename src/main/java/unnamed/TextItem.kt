/*
 * Models parcelable text items of five kinds. Each pairs its text with a resource value from
 * MapProvider and supplies an identifier.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class TextItem(open val text: String, val textResource: Int) : Parcelable,
    Identifiable<String> {

    @Parcelize
    data class Tag(override val text: String) : TextItem(text, MapProvider.tag) {
        /**
         * Tag, Label and Comment use their text as the identifier, so two items with equal text
         * share an identifier.
         */
        override fun identifier() = text
    }

    @Parcelize
    data class Merchant(override val text: String, val ids: List<Int>) : TextItem(text, MapProvider.merchant) {
        /**
         * For example, ids [3, 7] give "3-7", so merchants with the same text but different ids
         * still get distinct identifiers.
         */
        override fun identifier(): String = ids.joinToString("-")

    }

    @Parcelize
    data class Label(override val text: String) : TextItem(text, MapProvider.label) {
        override fun identifier() = text
    }

    @Parcelize
    data class Comment(override val text: String) : TextItem(text, MapProvider.comment) {
        override fun identifier() = text
    }

    @Parcelize
    data class Category(override val text: String, val id: Int) : TextItem(text, MapProvider.category) {
        /**
         * Category is identified by its numeric id, not its text, so renaming keeps the
         * identifier.
         */
        override fun identifier() = id.toString()
    }

}
