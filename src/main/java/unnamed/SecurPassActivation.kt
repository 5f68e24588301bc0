package unnamed

/**
 * Activation data used to register a device.
 * @param activationLink deep link code to authenticate with SecurPass.
 * @param activationCode activation code to authenticate with SecurPass.
 * @param securPassId the user's SecurPass id.
 * @param securedPhoneInformation the client's masked telephone number, masked digits written as X.
 */
data class SecurPassActivation(
    val activationLink: String,
    val activationCode: String,
    val securPassId: String,
    val securedPhoneInformation: String? = null,
) {
    /** The masked telephone number with every X shown as a bullet. */
    val maskedPhoneInformation: String?
        get() = securedPhoneInformation?.replace("X", "•")
}
