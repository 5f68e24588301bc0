/*
 * Holds a merchant's id, name, address, siret and payment location type, built either directly or
 * from a MerchantMeniga DTO. Equality and hash cover all five fields, so two merchants match only
 * when each field matches.
 */
package unnamed

import fr.lantabex.pulsar.comm.meniga.model.merchant.MerchantMeniga

class Merchant(
    val id: Int?,
    val name: String?,
    val address: Address2?,
    val siret: String?,
    val paymentLocationType: ProximityAlertType?,
) {
    /**
     * The address is wrapped only when present, and siret comes from identifier. Only the first
     * payment location code is used, and it reaches findById even when null, so findById decides
     * that case.
     */
    constructor(dto: MerchantMeniga) : this(
        id = dto.id,
        name = dto.name,
        address = dto.address?.let { Address2(it) },
        siret = dto.identifier,
        paymentLocationType = dto.customAttributes?.paymentLocationTypeCode?.firstOrNull()
            .let { ProximityAlertType.findById(it) },
    )

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is Merchant) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (address != other.address) return false
        if (siret != other.siret) return false
        if (paymentLocationType != other.paymentLocationType) return false
        return true
    }

    override fun hashCode(): kotlin.Int {
        // Kotlin's Any?.hashCode returns 0 for null, so null fields still hash.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + siret.hashCode()
        result = 31 * result + paymentLocationType.hashCode()
        return result
    }

    override fun toString(): String {
        return "Merchant(" +
            "id=$id, " +
            "name=$name, " +
            "address=$address, " +
            "siret=$siret, " +
            "paymentLocationType=$paymentLocationType" +
            ")"
    }
}
