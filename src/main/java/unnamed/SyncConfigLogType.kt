/*
 * Captures BiJWKRootMeniga; fetchSyncConfig logs its type name.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.comm.meniga.model.aggregation.BiJWKRootMeniga

class SyncConfigLogType : TypeReference<BiJWKRootMeniga>()
