/*
 * Captures AuthenticateRealmResponseRootMeniga through a TypeReference subclass as the response
 * type for authenticateRealm.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.comm.meniga.model.aggregation.AuthenticateRealmResponseRootMeniga

class AuthenticateRealmResponseType : TypeReference<AuthenticateRealmResponseRootMeniga>()
