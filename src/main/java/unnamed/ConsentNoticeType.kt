/*
 * Lists two consent notice kinds, each usable as a TextSource.
 */
package unnamed

enum class ConsentNoticeType : TextSource {
    CONSENTNOTICES_SEARCH_BYCRITERIA,
    CONSENTNOTICES
}
