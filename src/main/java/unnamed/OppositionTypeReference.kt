/*
 * Jackson type token decoding the reply to an opposition creation post.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.mandate.opposition.OppositionBapi

class OppositionTypeReference: TypeReference<OppositionBapi>()
