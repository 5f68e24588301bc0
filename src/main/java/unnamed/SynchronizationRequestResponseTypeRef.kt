/*
 * Jackson type token that keeps the synchronization request response type for deserialization.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.synchronization.PfmSynchronizationRequestResponseBapi

class SynchronizationRequestResponseTypeRef : TypeReference<PfmSynchronizationRequestResponseBapi>()
