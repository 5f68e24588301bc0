/*
 * Captures AuthenticateRealmResponseRootMeniga as the response type that
 * authenticateNonDsp2Accounts posts with.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.comm.meniga.model.aggregation.AuthenticateRealmResponseRootMeniga

class NonDsp2RealmsResponseType : TypeReference<AuthenticateRealmResponseRootMeniga>()
