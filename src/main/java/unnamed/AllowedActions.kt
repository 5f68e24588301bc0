package unnamed

import fr.lantabex.pulsar.comm.bapi.model.mandate.consentment.ConsentmentAllowedSelfCareBapi

/**
 * What the user may do with a company mandate, as the server allows it; a missing flag is null.
 */
data class AllowedActions(
    val validable: Boolean?,
    val revocable: Boolean?,
) {
    constructor(dto: ConsentmentAllowedSelfCareBapi?) : this(
        validable = dto?.validate,
        revocable = dto?.revocate,
    )
}
