package unnamed

import androidx.annotation.StringRes

/**
 * The information box of a mandate screen: a title and, optionally, a text, both string resources.
 */
class Information(@StringRes title: Int? = null, @StringRes text: Int? = null) {
    val titleRes: Int? = title
    val textRes: Int? = text
}
