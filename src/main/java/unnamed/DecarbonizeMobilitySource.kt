/*
 * Link item carrying a type, an optional title resource and a URL, keyed by its tag.
 */
package unnamed

import androidx.annotation.StringRes

data class DecarbonizeMobilitySource(
        override val type: TipActionType,
        @StringRes override val title: Int ?= null, override val url: String = "",
        val tag : String = ""
): LinkItem {
    override val key: String
        get() = tag
}
