/*
 * Captures UserIdentBapi as a Jackson TypeReference so the generic type survives erasure when the
 * response is deserialized.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.comm.bapi.model.identificationrouting.UserIdentBapi

class UserIdentTypeReference : TypeReference<UserIdentBapi>()
