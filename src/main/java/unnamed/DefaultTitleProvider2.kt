package unnamed

import androidx.annotation.StringRes

object DefaultTitleProvider2 : Titled3 {

    /**
     * Holds a string resource id rather than text, shared by the single object instance.
     */
    @StringRes
    override val title = StringIds.default_title
}
