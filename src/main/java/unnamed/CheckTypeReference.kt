package unnamed

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.comm.bapi.model.paylibptop.PaylibPtoPCheckBapi

/**
 * Jackson type token for [PaylibPtoPCheckBapi] responses.
 */
internal class CheckTypeReference : TypeReference<PaylibPtoPCheckBapi>()
