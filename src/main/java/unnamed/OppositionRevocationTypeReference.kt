/*
 * Jackson type token decoding the reply to an opposition revocation post.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.mandate.opposition.OppositionBapi

class OppositionRevocationTypeReference: TypeReference<OppositionBapi>()
