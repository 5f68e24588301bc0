package unnamed

import androidx.annotation.StringRes

/**
 * title is a string resource id; url and tag are plain strings.
 */
data class MobilityHelpSource(
    @StringRes val title: Int,
    val url: String,
    val tag: String
)
