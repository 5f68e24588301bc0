/*
 * Second Jackson type token for the same synchronization read response type.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.synchronization.PfmSynchronizationResponseBapi

class SynchronizationResponseTypeRefCopy : TypeReference<PfmSynchronizationResponseBapi>()
