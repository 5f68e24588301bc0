/*
 * Holds one agency's contact details, opening days, coordinates and address parts, and builds a
 * one-line postal address from them.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.CoreId

data class Agency(
    override val id: String? = null,
    override val entityCode: String? = null,
    val agencyOpenDays: List<AgencyOpenDaysItem> = emptyList(),
    val phoneNumber: String = "",
    val phoneNumberCode: String = "",
    val mail: String = "",
    val callPricing: Message? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val label: String = "",
    val town: String = "",
    val address: String = "",
    val postalCode: String = ""
) : CoreId {
    val fullAddress: String
        get() {
            // Removes the postal code and town from address so they appear only once, e.g. "1 Rue
            // A 75001 Town" with postalCode "75001" and town "Town" gives "1 Rue A  , 75001 Town".
            val street = address.replace(postalCode, "").replace(town, "")
            return "$street, $postalCode $town"
        }
}
