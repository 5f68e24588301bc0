/*
 * Maps each digital card route to its relative API path. All four paths share the same versioned
 * digital service provider prefix.
 */
package unnamed

object DigitalCardPaths {

val paths: Map<TextSource, String> = mapOf(
    DigitalCardRoute.DIGITALCARDS to "/digitalServiceProvider/v1/digitalCards",
    DigitalCardRoute.DIGITALCARDS_REGISTRATION to "/digitalServiceProvider/v1/digitalCards/registration",
    DigitalCardRoute.DIGITALCARDS_REMOVE to "/digitalServiceProvider/v1/digitalCards/remove",
    DigitalCardRoute.DIGITALCARDS_ENROLMENTREQUESTCHECK to "/digitalServiceProvider/v1/digitalCards/enrolmentRequestCheck"
)
}
