/*
 * Groups the four string identifiers that describe one insurance proposition and contract.
 */
package unnamed

data class InsurancesParameters(
        val propositionId: String,
        val productTypeCode: String,
        val contractId: String,
        val partnerOperationCode: String,
)
