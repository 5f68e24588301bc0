/*
 * Groups the resource ids for one dialog's illustration, title, description and two action labels
 * into named presets.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

enum class DialogPreset(@DrawableRes val illustration: Int, @StringRes val title: Int, @StringRes val description: Int, @StringRes val firstActionName: Int, @StringRes val secondActionName: Int) {
    DEFAULT(IconRes.defaultIllustration, StringIds.defaultTitle, StringIds.defaultDescription, StringIds.defaultFirstAction, StringIds.secondAction),
    /**
     * Both presets share the same second action label, and differ in the illustration, title,
     * description and first action.
     */
    SECURPASS_ONLY(IconRes.securpassOnlyIllustration, StringIds.securpassOnlyTitle, StringIds.securpassOnlyDescription, StringIds.securpassOnlyFirstAction, StringIds.secondAction)
}
