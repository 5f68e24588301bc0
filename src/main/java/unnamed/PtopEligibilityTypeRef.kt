/*
 * Jackson type reference that tells the data source to deserialize
 * PaylibPtoPAdhesionEligibilityBapi.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.comm.bapi.model.paylibptop.PaylibPtoPAdhesionEligibilityBapi

public class PtopEligibilityTypeRef : TypeReference<PaylibPtoPAdhesionEligibilityBapi>()
