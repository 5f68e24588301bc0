/*
 * Download event carrying the downloaded File; data class equality compares that file.
 */
package unnamed

import java.io.File

data class OnDownloadSucceeded(val file: File) : DownloadEvent
