/*
 * Holds a merchant address as nullable strings, with coordinates also kept as strings, and can
 * build one from an AddressMeniga.
 */
package unnamed

import fr.lantabex.pulsar.comm.meniga.model.merchant.AddressMeniga

data class Address2(
    val streetLine1: String?,
    val city: String?,
    val postalCode: String?,
    val latitude: String?,
    val longitude: String?,
) {
    /**
     * Copies each field unchanged, so nulls in the dto stay null.
     */
    constructor(dto: AddressMeniga) : this(
        streetLine1 = dto.streetLine1,
        city = dto.city,
        postalCode = dto.postalCode,
        latitude = dto.latitude,
        longitude = dto.longitude,
    )

    /**
     * Prints under the name Address, not Address2.
     */
    override fun toString(): String =
        "Address(streetLine1=$streetLine1, city=$city, postalCode=$postalCode, latitude=$latitude, longitude=$longitude)"
}
