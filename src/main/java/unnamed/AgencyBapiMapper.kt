/*
 * Converts agency payloads from the V2 and V3 API shapes into the same Agency model. Each public
 * mapper reads identification, open days, communication data and address on its own. Missing text
 * becomes an empty string and missing lists become empty lists, while ids, entity code and
 * coordinates stay null when absent. Both mappers share the private open-day and address helpers,
 * so a change to either helper affects both versions.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.agency.AgencyAddressInformationsBapi
import fr.lantabex.pulsar.comm.bapi.model.agency.AgencyOpenDaysItemBapi
import fr.lantabex.pulsar.comm.bapi.model.agency.v2.AgencyV2Bapi
import fr.lantabex.pulsar.comm.bapi.model.agency.v3.AgencyV3Bapi

class AgencyBapiMapper {
    /**
     * Maps each open-day entry one to one and keeps the order; an empty input gives an empty list.
     */
    private fun mapOpenDays(arrayAgencyOpenDaysItemBapi: List<AgencyOpenDaysItemBapi>): List<AgencyOpenDaysItem> {
        return arrayAgencyOpenDaysItemBapi.map { AgencyOpenDaysItem.fromBapi(it) }
    }

    /**
     * Format the array of address lines into one text.
     *
     * A line separator is inserted between two lines to keep them separated.
     *
     * @param addressInformations the address to format
     * @return the formatted address lines
     */
    private fun formatAddressLines(addressInformations: AgencyAddressInformationsBapi?): String {
        val address = addressInformations?.address
        return StringBuilder().apply {
            // Empty lines are skipped, and the isNotEmpty check below tests the builder, not the
            // line, so a newline goes only between kept lines. Example: ["A", "", "B"] becomes
            // "A\nB", and a null address or location gives an empty result.
            address?.location?.forEachIndexed { _, line ->
                if (line.isNotEmpty()) {
                    if (isNotEmpty()) {
                        append("\n")
                    }
                    append(line)
                }
            }
        }.toString()
    }

    fun mapAgencyV2(agencyBapi: AgencyV2Bapi): Agency {
        val agencyIdBapi = agencyBapi.identification

        val agencyId = agencyIdBapi?.agencyId?.id
        val agencyEntity = agencyIdBapi?.agencyId?.entityCode

        // V2 wraps the list in an openDays object holding openDaysItem; a missing wrapper or
        // missing list maps to no open days.
        val openDays = agencyBapi.openDays?.openDaysItem.orEmpty().let { mapOpenDays(it) }

        val communicationDataBapi = agencyBapi.communicationData

        val phoneNumber = communicationDataBapi?.phoneNumber.orEmpty()
        val phoneCountryCode = communicationDataBapi?.phoneNumberCode.orEmpty()

        val email = communicationDataBapi?.email.orEmpty()

        // Here let runs even when communication data or callPricing is null, so mapNullable
        // receives null and decides the result itself.
        val callPricing = communicationDataBapi?.callPricing.let(CallPricingMapper::mapNullable)

        // Only the V2 mapper reads coordinates; they stay null when communication data is missing.
        val latitude = communicationDataBapi?.latitude
        val longitude = communicationDataBapi?.longitude

        val agencyLabel = agencyIdBapi?.label.orEmpty()

        val townLabel = agencyBapi.addressInformations?.townLabel.orEmpty()
        val addressLines = formatAddressLines(agencyBapi.addressInformations)
        val addressPostalCode = agencyBapi.addressInformations?.address?.postalCode.orEmpty()

        return Agency(
                id = agencyId,
                entityCode = agencyEntity,
                agencyOpenDays = openDays,
                phoneNumber = phoneNumber,
                phoneNumberCode = phoneCountryCode,
                mail = email,
                callPricing = callPricing,
                latitude = latitude,
                longitude = longitude,
                label = agencyLabel,
                town = townLabel,
                address = addressLines,
                postalCode = addressPostalCode
        )
    }

    fun mapAgencyV3(agencyBapi: AgencyV3Bapi): Agency {
        val agencyIdBapi = agencyBapi.identification

        val agencyId = agencyIdBapi?.agencyId?.id
        val agencyEntity = agencyIdBapi?.agencyId?.entityCode

        // V3 carries the open-days list directly rather than in a wrapper object.
        val openDays = agencyBapi.openDays.orEmpty().let { mapOpenDays(it) }

        val communicationDataBapi = agencyBapi.communicationData

        // V3 nests the number and its country code in a phoneNumber object, and each value falls
        // back to empty on its own.
        val phoneNumber = communicationDataBapi?.phoneNumber?.value.orEmpty()
        val phoneCountryCode = communicationDataBapi?.phoneNumber?.phoneCountryCode.orEmpty()

        val email = communicationDataBapi?.email.orEmpty()

        // The safe-call let skips the mapper when callPricing is null, so the result stays null,
        // unlike the V2 path.
        val callPricing = communicationDataBapi?.callPricing?.let(CallPricingMapper::map)

        val agencyLabel = agencyIdBapi?.label.orEmpty()

        val townLabel = agencyBapi.addressInformations?.townLabel.orEmpty()
        val addressLines = formatAddressLines(agencyBapi.addressInformations)
        val addressPostalCode = agencyBapi.addressInformations?.address?.postalCode.orEmpty()

        return Agency(
                id = agencyId,
                entityCode = agencyEntity,
                agencyOpenDays = openDays,
                phoneNumber = phoneNumber,
                phoneNumberCode = phoneCountryCode,
                mail = email,
                callPricing = callPricing,
                latitude = null,
                longitude = null,
                label = agencyLabel,
                town = townLabel,
                address = addressLines,
                postalCode = addressPostalCode
        )
    }
}
