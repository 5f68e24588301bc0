/*
 * Maps checkbook request types to the relative API paths used for those requests.
 */
package unnamed

object CheckbookEndpoints {

    /**
     * The getter returns the same private map instance on every access.
     */
    val endpoints: Map<TextSource, String>
        get() = ENDPOINTS

    private val ENDPOINTS: Map<TextSource, String> = mapOf(
            CheckbookRequestType.CHECKBOOK_REQUEST
                    to "/checkbookDocument/v1/checkbooks/request",
            CheckbookRequestType.CHECKBOOK_ORDER_REQUEST_ACCOUNT_ELIGIBILITY
                    to "/checkbookDocument/v1/checkbooks/orderRequestAccountEligibility"
    )
}
