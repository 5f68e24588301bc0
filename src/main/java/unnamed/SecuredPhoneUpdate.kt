package unnamed

import fr.lantabex.pulsar.sdk.domain.model.UserInfo

/**
 * A change of the secured mobile number: the new number, the current number and the birth date
 * when the user has to prove them, and the user and media it applies to (set when it is sent).
 */
data class SecuredPhoneUpdate(
    val newCountryIntlPrefix: String,
    val newMobileNumber: String,
    val countryIntlPrefix: String? = null,
    val mobileNumber: String? = null,
    val dateOfBirth: String? = null,
    val userInfo: UserInfo? = null,
    val mediaId: String = ""
)
