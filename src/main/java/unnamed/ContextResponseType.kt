/*
 * Jackson type token that keeps the ContextResponseBapi type for decoding responses.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.context.ContextResponseBapi

internal class ContextResponseType : TypeReference<ContextResponseBapi>()
