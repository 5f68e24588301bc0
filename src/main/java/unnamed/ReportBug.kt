/*
 * Title string resource and drawable picto, each with a default.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ReportBug(
  @StringRes val title: Int = ReportBugStrings.TITLE,
  @DrawableRes val picto: Int = ReportBugPictos.DEFAULT,
)
