/*
 * Turns a consent notice response into a ConsentNoticeStatusEntity by reading the nested status
 * code and resolving it through ConsentStatus.fromCode. One shared stateless instance serves as an
 * Rx map function.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.consent.ConsentStatus
import fr.lantabex.pulsar.comm.bapi.model.consent.ConsentNoticeResponseBapi
import fr.lantabex.pulsar.sdk.domain.model.consent.ConsentNoticeStatusEntity
import io.reactivex.rxjava3.functions.Function

class ConsentNoticeStatusMapper : Function<ConsentNoticeResponseBapi, ConsentNoticeStatusEntity> {

    override fun apply(consentNoticeResponse: ConsentNoticeResponseBapi): ConsentNoticeStatusEntity =
        toConsentNoticeStatus(consentNoticeResponse)

    private fun toConsentNoticeStatus(consentNoticeResponse: ConsentNoticeResponseBapi): ConsentNoticeStatusEntity {
        // A missing level anywhere in the chain gives null, and because plain let is used rather
        // than ?.let, that null still reaches fromCode.
        val consentNoticeStatus = consentNoticeResponse.consentNotice
            ?.consentNoticeCharacteristic
            ?.consentNoticeStatus
            ?.code
            .let { ConsentStatus.fromCode(it) }

        return ConsentNoticeStatusEntity(consentNoticeStatus)
    }

    companion object {

        /**
         * The unique instance.
         */
        val instance: ConsentNoticeStatusMapper = ConsentNoticeStatusMapper()
    }
}
