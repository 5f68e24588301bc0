/*
 * Download event that holds the finished file and prints itself as OnDownloadSucceeded.
 */
package unnamed

import java.io.File

data class OnDownloadSucceeded2(val file: File) : DownloadEvent {

    override fun toString() = "OnDownloadSucceeded(file=$file)"
}
