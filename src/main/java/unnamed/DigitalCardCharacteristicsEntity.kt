/*
 * Immutable holder of a digital card's PEM public key, expiry, ids, label, blocks and masked
 * number.
 */
package unnamed

data class DigitalCardCharacteristicsEntity(
    val rsaPemPublicKey: String,
    val expirationDate: String,
    val bankId: String,
    val cardId: String,
    val productLabel: String,
    val verificationCodeBlock: String,
    val cardBlock: String,
    val primaryAccountNumberMask: String
)
