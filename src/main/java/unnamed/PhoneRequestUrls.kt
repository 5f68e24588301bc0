/*
 * Exposes a fixed map from the two phone request types to relative endpoint templates, each with
 * one %s placeholder.
 */
package unnamed

private val PHONE_REQUEST_URLS: Map<TextSource, String> = mapOf(
    PhoneRequestType.PHONE_REQUEST_NUMBER_CHECK to "mediaTools/v1/phoneRequest/%s/numberCheck",
    PhoneRequestType.PHONE_REQUEST_IDENTITY_CHECK to "mediaTools/v1/phoneRequest/%s/identityCheck"
)

fun getPhoneRequestUrls(): Map<TextSource, String> {
    return PHONE_REQUEST_URLS
}
