package unnamed

/**
 * Each constant is an EndpointKey usable in the endpoint maps.
 */
enum class CheckbookRequestType : EndpointKey {
    CHECKBOOK_REQUEST,
    CHECKBOOK_ORDER_REQUEST_ACCOUNT_ELIGIBILITY
}
