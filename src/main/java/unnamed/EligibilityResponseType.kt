/*
 * Lets Jackson decode JSON into LifeInsuranceRequestEligibilityResponseBapi, keeping the generic
 * type at runtime.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.comm.bapi.model.lifeinsurance.LifeInsuranceRequestEligibilityResponseBapi

internal class EligibilityResponseType : TypeReference<LifeInsuranceRequestEligibilityResponseBapi>()
