/*
 * Captures SynchronisationStatusResponseMeniga as the response type that fetchSyncStatus requests.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.comm.meniga.model.aggregation.SynchronisationStatusResponseMeniga

class SyncStatusResponseType : TypeReference<SynchronisationStatusResponseMeniga>()
