/*
 * Holds account bank details and can build them from an account synthesis DTO.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.contractsynthesis.AccountSynthesisViewCurrentAccountBapi

data class RibIban(
        val iban : String,
        val bic : String,
        val rib : RibDetails?,
        val domiciliation: String,
) {
    /**
     * The iban, bic and domiciliation label go through requireNonNullWithField; rib may be null
     * and is wrapped in RibDetails only when present.
     */
    constructor(dto: AccountSynthesisViewCurrentAccountBapi) : this(
            dto.iban.requireNonNullWithField("iban"),
            dto.bic.requireNonNullWithField("bic"),
            dto.rib?.let{RibDetails(it)},
            dto.bankDomiciliationLabel.requireNonNullWithField("bankDomiciliationLabel")
    )
}
