/*
 * Jackson type token used to decode a single mandate response.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.mandate.MandateBapi

class MandateTypeReference : TypeReference<MandateBapi>()
