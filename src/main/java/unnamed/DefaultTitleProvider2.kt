/*
 * Supplies the default title string resource as a settings entry.
 */
package unnamed

import androidx.annotation.StringRes

object DefaultTitleProvider2 : SecurPassSettingsEntry {

    @StringRes
    override val title = StringIds.default_title
}
