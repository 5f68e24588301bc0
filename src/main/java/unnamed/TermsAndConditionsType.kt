/*
 * Terms type model built from the Meniga DTO; a null DTO gives all-null fields.
 */
package unnamed

import fr.lantabex.pulsar.comm.meniga.model.aggregation.TermsAndConditionsTypeMeniga

data class TermsAndConditionsType (
    val id: Int? = null,
    val name: String? = null,
    val description: String? = null
) {
    constructor(dto: TermsAndConditionsTypeMeniga?)
        : this(dto?.id, dto?.name, dto?.description)
}
