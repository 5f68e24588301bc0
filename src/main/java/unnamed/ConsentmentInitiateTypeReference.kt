/*
 * Jackson type token decoding the reply to a consentment creation post.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.mandate.create.ConsentmentInitiateResponse

class ConsentmentInitiateTypeReference: TypeReference<ConsentmentInitiateResponse>()
