package unnamed

/**
 * Route key of the customer synthesis view (see customerSynthesisUrls).
 */
enum class CustomerSynthesisEndpoint : TextSource {
    SYNTHESIS_VIEW
}
