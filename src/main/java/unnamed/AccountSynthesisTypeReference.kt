/*
 * Captures the account synthesis response type as a Jackson type token for deserialization.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.contractsynthesis.ReadAccountSynthesisViewResponseBapi

class AccountSynthesisTypeReference : TypeReference<ReadAccountSynthesisViewResponseBapi>()
