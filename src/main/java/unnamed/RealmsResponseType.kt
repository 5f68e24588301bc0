/*
 * Captures AuthenticateRealmResponseRootMeniga as the response type that fetchRealms posts with.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.comm.meniga.model.aggregation.AuthenticateRealmResponseRootMeniga

class RealmsResponseType : TypeReference<AuthenticateRealmResponseRootMeniga>()
