package unnamed

/**
 * Configuration paths of the requests module's web journeys; getText returns the path.
 */
enum class RequestsBlueUrlKey(private val paramKey: String) : TextProvider {
    SUBSCRIBE_CONSO_COLLECT_URL_KEY("urlKeys/subscribeConsoCollectUrlKey"),
    SUBSCRIBE_IMMO_COLLECT_URL_KEY("urlKeys/subscribeImmoCollectUrlKey"),
    SUBSCRIBE_REPRISE_PROPOSITION_URL_KEY("urlKeys/subscribeReprisePropositionUrlKey"),
    SUBSCRIBE_REPRISE_SIGNATURE_URL_KEY("urlKeys/subscribeRepriseSignatureUrlKey"),
    COLLECT_URL_KEY("urlKeys/collectUrlKey");

    override fun getText(): String = paramKey
}
