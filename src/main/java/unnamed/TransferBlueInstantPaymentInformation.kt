/*
 * Immutable holder of five optional strings, each defaulting to null, so callers set only those
 * they have.
 */
package unnamed

data class TransferBlueInstantPaymentInformation(
    val motif: String? = null,
    val emitterReference: String? = null,
    val beneficiaryReference: String? = null,
    val categoryPurpose: String? = null,
    val instruction: String? = null
)
