/*
 * Jackson type token naming the password-reset type for deserialization.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.forgotcredentials.ForgotUserPasswordBapi

class ForgotPasswordTypeReference : TypeReference<ForgotUserPasswordBapi>()
