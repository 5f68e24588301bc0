/*
 * Captures BiJWKRootMeniga as the response type that fetchSyncConfig requests.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.comm.meniga.model.aggregation.BiJWKRootMeniga

class SyncConfigResponseType : TypeReference<BiJWKRootMeniga>()
