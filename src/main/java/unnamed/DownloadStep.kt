/*
 * Names three download steps, each usable as a TextSource.
 */
package unnamed

enum class DownloadStep : TextSource {
    SIGNATURE_FOLDERS,
    CHECK_OFFERS,
    PREPARE_DOWNLOAD
}
