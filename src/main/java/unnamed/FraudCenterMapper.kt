/*
 * Maps a FraudCenterInformationBapi to a CardFraudCenterInformation. Each null text field becomes
 * an empty string, and a null premium flag becomes false.
 */
package unnamed

import fr.lantabex.pulsar.comm.ria.model.fraudcenter.FraudCenterInformationBapi

internal fun FraudCenterInformationBapi.toFraudCenterInformation(): CardFraudCenterInformation {
    return CardFraudCenterInformation(
            bankCode = this.bankCode.orEmpty(),
            bankName = this.bankName.orEmpty(),
            message = this.message.orEmpty(),
            phone = this.phone.orEmpty(),
            premium = this.premium ?: false
    )
}
