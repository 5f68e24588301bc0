/*
 * Captures AuthenticateRealmResponseRootMeniga as the response type that
 * authenticateWithCallbackUrl posts with.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.comm.meniga.model.aggregation.AuthenticateRealmResponseRootMeniga

class CallbackRealmResponseType : TypeReference<AuthenticateRealmResponseRootMeniga>()
