/*
 * Holds life insurance contracts and a flag telling whether the answer was partial. The secondary
 * constructor builds both from an eligibility response: the contracts become entities, and the
 * response code goes to PartialUnreachableChecker to decide the flag.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.lifeinsurance.LifeInsuranceRequestEligibilityResponseBapi

data class LifeInsuranceInformation(
    val lifeInsuranceContracts: List<LifeInsuranceItemEntity>?,
    val isPartial: Boolean
) {
    internal constructor(lifeInsuranceEligibilityBapi: LifeInsuranceRequestEligibilityResponseBapi) : this(
        lifeInsuranceContracts = contractsOf(lifeInsuranceEligibilityBapi),
        isPartial = PartialUnreachableChecker.isPartialUnreachable(responseCodeOf(lifeInsuranceEligibilityBapi))
    )

    companion object {
        // A null at any step in the chain gives an empty list, so this path never stores null,
        // although the primary constructor allows it.
        private fun contractsOf(bapi: LifeInsuranceRequestEligibilityResponseBapi): List<LifeInsuranceItemEntity> =
            bapi.eligibility?.characteristics?.contracts?.map { contract ->
                LifeInsuranceItemEntity(contract)
            } ?: emptyList()

        // Null when eligibility or its response is absent; the checker then decides on null.
        private fun responseCodeOf(bapi: LifeInsuranceRequestEligibilityResponseBapi): String? =
            bapi.eligibility?.response?.code
    }

    /**
     * Labels the output LifeInsuranceInformationEntity, not the class name.
     */
    override fun toString(): String {
        return "LifeInsuranceInformationEntity(" +
                "lifeInsuranceContracts=$lifeInsuranceContracts," +
                " isPartial=$isPartial" +
                ")"
    }
}
