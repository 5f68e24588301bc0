/*
 * Jackson type token the data source uses to decode consentment detail responses.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.mandate.consentment.ConsentmentDetailItemResponseBapi

class ConsentmentDetailItemTypeReference: TypeReference<ConsentmentDetailItemResponseBapi>()
