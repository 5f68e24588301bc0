/*
 * Maps each consent notice request type to its versioned REST path.
 */
package unnamed

val consentNoticeEndpoints: Map<TextSource, String> = mapOf(
    ConsentNoticeType.CONSENTNOTICES_SEARCH_BYCRITERIA to "/consentNotice/v1/consentNotices/search/byCriteria",
    ConsentNoticeType.CONSENTNOTICES to "/consentNotice/v1/consentNotices",
)
