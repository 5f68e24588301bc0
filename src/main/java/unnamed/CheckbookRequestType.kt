package unnamed

/**
 * Each constant is an TextSource usable in the endpoint maps.
 */
enum class CheckbookRequestType : TextSource {
    CHECKBOOK_REQUEST,
    CHECKBOOK_ORDER_REQUEST_ACCOUNT_ELIGIBILITY
}
