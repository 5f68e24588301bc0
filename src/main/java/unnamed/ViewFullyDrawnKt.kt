package unnamed

import android.view.View

/**
 * Stores the owner as a view tag under R.id.report_drawn; a second call replaces the first.
 */
fun View.setFullyDrawnReporterOwner(fullyDrawnReporterOwner: yh3) {
    setTag(R.id.report_drawn, fullyDrawnReporterOwner)
}
