package unnamed

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.comm.bapi.model.paylibptop.PaylibPtoPAdhesionBapi

/**
 * Jackson type token for [PaylibPtoPAdhesionBapi] responses.
 */
internal class EnrollmentTypeReference : TypeReference<PaylibPtoPAdhesionBapi>()
