package unnamed

/**
 * Route key of the revolving credit situation (see revolvingCreditUrls).
 */
enum class RevolvingCreditEndpoint : TextSource {
    REVOLVING_CREDIT
}
