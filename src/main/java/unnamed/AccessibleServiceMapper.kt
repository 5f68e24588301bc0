/*
 * Turns an accessible-services calculation into plan tiers by looking up each mission type code.
 * Entries whose lookup gives null are skipped, and missing characteristics or services give an
 * empty list.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.extendedservice.AccessibleServicesCalculationBapi

class AccessibleServiceMapper {

    fun toServiceTypes(accessibleServicesCalculation: AccessibleServicesCalculationBapi): List<PlanTier> {
        return accessibleServicesCalculation.characteristics?.accessibleServices?.mapNotNull {
            PlanTier.findById(it.missionType?.code)
        }.orEmpty()
    }

}
