package unnamed

import java.io.File

/**
 * The history file has been downloaded: the screen hands it on to be opened or shared.
 */
data class FileDownloadSucceeded(val file: File) : DownloadEvent
