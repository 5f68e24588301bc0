/*
 * Holds an entity code and an id, both nullable, as a CoreId with value equality: two identifiers
 * are equal when both fields match, nulls included.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.CoreId

class CompanyMandateIdentifier(
    override val entityCode: String?,
    override val id: String?
): CoreId {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompanyMandateIdentifier) return false

        if (entityCode != other.entityCode) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Null fields hash as 0, keeping the hash consistent with equals.
     */
    override fun hashCode(): Int {
        var result = entityCode?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CompanyMandateIdentifier(entityCode=$entityCode, id=$id)"
    }

}
