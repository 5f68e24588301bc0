/*
 * Jackson type token for deserializing the synchronization read response.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.synchronization.PfmSynchronizationResponseBapi

class SynchronizationResponseTypeRef : TypeReference<PfmSynchronizationResponseBapi>()
