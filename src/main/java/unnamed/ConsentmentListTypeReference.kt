/*
 * Jackson type token that decodes the consentment list as a HAL interaction response list of
 * ConsentmentItemBapi.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.mandate.consentment.ConsentmentItemBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResourceInteractionResponseList

class ConsentmentListTypeReference : TypeReference<HalResourceInteractionResponseList<ConsentmentItemBapi>>()
