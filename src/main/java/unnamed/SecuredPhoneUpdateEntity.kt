/*
 * Turns the collected phone-change data into the SecuredPhoneUpdateBapi request, keying both the
 * media and the person by the user's bank code. The new phone number is always sent; the current
 * number and birthday form the control block only when a birthday was supplied.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.PhoneBapi
import fr.lantabex.pulsar.comm.bapi.model.person.securedphoneupdate.SecuredPhoneUpdateBapi
import fr.lantabex.pulsar.comm.bapi.model.person.securedphoneupdate.SecuredPhoneUpdateRequestCharacteristics
import fr.lantabex.pulsar.comm.bapi.model.person.securedphoneupdate.SecuredPhoneUpdateRequestMandatoryControlData
import fr.lantabex.pulsar.sdk.domain.model.UserInfo

data class SecuredPhoneUpdateEntity(
    val user: UserInfo = UserInfo(),
    val mediaId: String = "",
    private val phoneCountryCode: String = "",
    private val phoneNumber: String = "",
    private val newPhoneCountryCode: String = "",
    private val newPhoneNumber: String = "",
    private val birthday: String = "",
) {
    /**
     * mediaId pairs the bank code with mediaId, and personId pairs it with the user's personId.
     */
    fun toBapi(): SecuredPhoneUpdateBapi =
        SecuredPhoneUpdateBapi(
            characteristics = SecuredPhoneUpdateRequestCharacteristics(
                mediaId = IdBapi(user.bankCode, mediaId),
                newSecuredPhoneNumber = PhoneBapi(
                    phoneCountryCode = newPhoneCountryCode,
                    value = newPhoneNumber
                ),
                personId = IdBapi(user.bankCode, user.personId),
            )
        ).run {
            // An empty birthday, which is also the default, skips the control block, so the
            // current phone country code and number are then not sent at all.
            if (birthday.isNotEmpty()) {
                // The characteristics were just built non-null, so the safe-call copy always
                // applies here and only adds mandatoryControlData.
                copy(
                    characteristics = this.characteristics?.copy(
                        mandatoryControlData = SecuredPhoneUpdateRequestMandatoryControlData(
                            birthdate = birthday,
                            currentSecuredPhoneNumber = PhoneBapi(
                                phoneCountryCode = phoneCountryCode,
                                value = phoneNumber
                            )
                        )
                    )
                )
            } else {
                this
            }
        }
}
