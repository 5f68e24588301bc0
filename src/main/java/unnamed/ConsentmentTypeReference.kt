/*
 * Jackson type token decoding the reply to a consentment revocation post.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.mandate.consentment.ConsentmentBapi

class ConsentmentTypeReference : TypeReference<ConsentmentBapi>()
