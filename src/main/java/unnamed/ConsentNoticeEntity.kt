/*
 * Holds one user's consent choice and converts it into the ConsentNoticeBapi request model. The
 * secondary constructor derives the consent type from the runtime type of the contact media and
 * the status from a yes/no flag. toConsentNotice then copies the type, status and refusal reason
 * into the nested Bapi objects. It uses the user's bankCode as the entity code of every IdBapi,
 * and the mobile device type and channel transmitter throughout.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.consent.ChannelTransmitter
import fr.lantabex.pulsar.comm.bapi.model.consent.ConsentNoticeBapi
import fr.lantabex.pulsar.comm.bapi.model.consent.ConsentNoticeCharacteristicBapi
import fr.lantabex.pulsar.comm.bapi.model.consent.ConsentNoticeIdentificationBapi
import fr.lantabex.pulsar.comm.bapi.model.consent.ConsentStatus
import fr.lantabex.pulsar.comm.bapi.model.consent.ConsentType
import fr.lantabex.pulsar.comm.bapi.model.consent.ConsentUserBapi
import fr.lantabex.pulsar.comm.bapi.model.consent.DeviceType
import fr.lantabex.pulsar.sdk.domain.model.UserInfo

/**
 * Represents the user's choice for a Consent.
 */
data class ConsentNoticeEntity(
    val user: UserInfo, val consentType: ConsentType, val consentStatus: ConsentStatus, val refusalReason: String = "", ) {

    /**
     * Example: an EmailEntity with contact false gives OPT_IN_MAIL and NO. Media that is neither
     * MobilePhone nor EmailEntity yields UNKNOWN, and refusalReason keeps its default.
     */
    constructor(user: UserInfo, media: DocumentReference, contact: Boolean):
            this(user,
                when (media) {
                    is MobilePhone -> ConsentType.OPT_IN_SMS
                    is EmailEntity -> ConsentType.OPT_IN_MAIL
                    else -> ConsentType.UNKNOWN},
                if (contact) ConsentStatus.YES else ConsentStatus.NO) {}


    /**
     * connectionId becomes the user id inside ConsentUserBapi, while personId comes from the user
     * itself.
     */
    fun toConsentNotice(connectionId: String) =
            ConsentNoticeBapi(
                    ConsentNoticeIdentificationBapi(
                            consentNoticeId = IdBapi(
                                    entityCode = user.bankCode, id = DeviceType.MOBILE.code)), ConsentNoticeCharacteristicBapi(
                    consentType = ShortTypologyBapi(code = consentType.code, label = consentType.label),
                    personId = IdBapi(
                            entityCode = user.bankCode, id = user.personId),
                    consentNoticeStatus = ShortTypologyBapi(code = consentStatus.code, label = consentStatus.label),
                    statusDate = "",
                    rootRequestInformation = "",
                    refusalReason = refusalReason,
                    deviceType = ShortTypologyBapi(code = DeviceType.MOBILE.code, label = DeviceType.MOBILE.label),
                    channelTransmitter = ShortTypologyBapi(code = ChannelTransmitter.MOBILE.code, label = ChannelTransmitter.MOBILE.label),
                    user = ConsentUserBapi(
                            userId = IdBapi(entityCode = user.bankCode, id = connectionId),
                            userAgentId = IdBapi(entityCode = user.bankCode, id = "")
                    )
            ))
}
