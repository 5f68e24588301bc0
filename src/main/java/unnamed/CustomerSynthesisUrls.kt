/*
 * Maps the synthesis-view endpoint to a path template with one %s slot, exposed read-only.
 */
package unnamed

val customerSynthesisUrls: Map<TextSource, String>
    get() = URLS

private val URLS: Map<TextSource, String> = mapOf(
    CustomerSynthesisEndpoint.SYNTHESIS_VIEW to "/customerSynthesisView/v1/customerSynthesisViews/%s"
)
