/*
 * Jackson type token whose type is printed in the mandate debug log.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.mandate.MandateBapi

class MandateLogTypeReference : TypeReference<MandateBapi>()
