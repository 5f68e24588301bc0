package unnamed

/**
 * Routes of the phone number checks.
 */
enum class PhoneRequestType : TextSource {
    PHONE_REQUEST_NUMBER_CHECK, PHONE_REQUEST_IDENTITY_CHECK
}
