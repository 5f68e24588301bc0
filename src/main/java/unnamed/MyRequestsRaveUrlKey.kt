/*
 * Maps each request type to the remote configuration path of its URL key, exposed as text.
 */
package unnamed

enum class MyRequestsRaveUrlKey(private val paramKey: String?) : TextProvider {

    MY_REQUESTS_RAVE_COLLECT_URL_KEY("urlKeys/subscribeRaveCollectUrlKey"),
    MY_REQUESTS_RAVE_PROPOSITION_URL_KEY("urlKeys/subscribeRavePropositionUrlKey"),
    MY_REQUESTS_RAVE_SIGNATURE_URL_KEY("urlKeys/subscribeRaveSignatureUrlKey"),
    MY_REQUESTS_RAVE_MOBILITY_URL_KEY("urlKeys/subscribeRaveMobilityUrlKey"),
    MY_REQUESTS_RAVE_ELECTRONIC_SIGNATURE_URL_KEY("urlKeys/subscribeRaveElectronicSignatureUrlKey"),
    MY_REQUESTS_RAVE_GENERIC_USER_DETAILS_COLLECT_URL_KEY("urlKeys/userDetailsCollectUrlKey"),
    MY_REQUESTS_RAVE_GENERIC_COLLECT_URL_KEY("urlKeys/collectUrlKey")
    ;

    /**
     * Returns the raw path, for example "urlKeys/collectUrlKey" for
     * MY_REQUESTS_RAVE_GENERIC_COLLECT_URL_KEY. Every constant passes a non-null path.
     */
    override fun getText(): String? = paramKey
}
