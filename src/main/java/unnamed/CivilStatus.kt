/*
 * Holds legal capacity as a code; the entity constructor copies its legalCapacity code, giving
 * null when absent.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.physicalperson.CivilStatusEntity

data class CivilStatus(
        val legalCapacity: String? = ""
) {
    constructor(civilStatusEntity: CivilStatusEntity) : this(
            legalCapacity = civilStatusEntity.legalCapacity?.code
    )
}
