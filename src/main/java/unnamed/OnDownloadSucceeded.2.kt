package unnamed

import java.io.File

/**
 * Download event that carries the resulting File.
 */
data class OnDownloadSucceeded(val file: File) : DownloadEvent
