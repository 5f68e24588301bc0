package unnamed

import android.net.Uri

/**
 * Picture attached to a bug report, referenced by its [uri].
 */
data class ReportBugPicture(val uri: Uri)
