/*
 * An item with a string-resource title, an optional number and a link source.
 */
package unnamed

import androidx.annotation.StringRes

interface TitledSource {

    @get:StringRes
    val title: Int

    @Suppress("unused")
    val number: Int?

    val source: LinkItem

}
