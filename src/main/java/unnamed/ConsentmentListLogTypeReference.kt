/*
 * Jackson type token, nullable with an out-projected item type, whose type is only printed in the
 * consentment list debug log.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.mandate.consentment.ConsentmentItemBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResourceInteractionResponseList

class ConsentmentListLogTypeReference : TypeReference<HalResourceInteractionResponseList<out ConsentmentItemBapi>?>()
