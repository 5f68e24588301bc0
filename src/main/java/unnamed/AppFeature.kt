/*
 * Enumerates three app features, each usable wherever a TextSource is expected.
 */
package unnamed

enum class AppFeature : TextSource {
    CHECK_DIGITAL_FOLDERS,
    DOCUMENT_REQUESTS,
    SEARCH
}
