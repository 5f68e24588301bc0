/*
 * Captures SynchronisationStatusResponseMeniga; fetchSyncStatus logs its type name in the debug
 * line.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.comm.meniga.model.aggregation.SynchronisationStatusResponseMeniga

class SyncStatusLogType : TypeReference<SynchronisationStatusResponseMeniga>()
