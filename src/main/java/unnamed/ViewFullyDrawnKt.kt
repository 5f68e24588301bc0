/*
 * Stores the reporter owner as a tag on the view under the report_drawn id.
 */
package unnamed

import android.view.View
import androidx.activity.FullyDrawnReporterOwner

fun View.setFullyDrawnReporterOwner(fullyDrawnReporterOwner: FullyDrawnReporterOwner) {
    setTag(R.id.report_drawn, fullyDrawnReporterOwner)
}
