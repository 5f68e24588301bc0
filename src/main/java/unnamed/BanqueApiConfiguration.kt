/*
 * Immutable holder for four configuration strings, where only the SMS withdrawal certificate may
 * be null.
 */
package unnamed

data class BanqueApiConfiguration(
    val wsBadUrl: String,
    val wsBadWcfUrl: String,
    val establishment: String,
    val smsWithdrawalCertificate: String?
)
