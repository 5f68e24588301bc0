/*
 * Domain model for one life-insurance contract, built field by field or converted from a BAPI
 * contract item.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.lifeinsurance.LifeInsuranceContractItemBapi
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

data class LifeInsuranceItemEntity(
    val contractId: String? = null,
    val status: String? = null,
    val product: String? = null,
    val balance: Amount? = null,
    val eligibilities: List<LifeInsuranceEligibilityEntity>? = emptyList()
) {
    /**
     * Missing id, status or product labels become empty strings, and missing eligibilities an
     * empty list, so of all the fields only balance can still come out null here.
     */
    constructor(lifeInsuranceContractBapi: LifeInsuranceContractItemBapi) :
        this(
            contractId = lifeInsuranceContractBapi.contractId?.id.orEmpty(),
            status = lifeInsuranceContractBapi.status?.label.orEmpty(),
            product = lifeInsuranceContractBapi.product?.label.orEmpty(),
            balance = Amount.fromDtoOrNull(lifeInsuranceContractBapi.balance),
            eligibilities = lifeInsuranceContractBapi.eligibilities
                ?.map { LifeInsuranceEligibilityEntity(it) }
                ?: emptyList()
        )
}
