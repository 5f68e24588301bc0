/*
 * Jackson type token naming the user-id recovery type for deserialization.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.forgotcredentials.ForgotUserIdBapi

class ForgotUserIdTypeReference : TypeReference<ForgotUserIdBapi>()
