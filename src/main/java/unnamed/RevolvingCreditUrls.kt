/*
 * Maps an endpoint key to a path template with one %s.
 */
package unnamed

val revolvingCreditUrls: Map<TextSource, String> = mapOf(
    RevolvingCreditEndpoint.REVOLVING_CREDIT to "revolvingCredit/v1/revolvingCredits/%s/situation",
)
