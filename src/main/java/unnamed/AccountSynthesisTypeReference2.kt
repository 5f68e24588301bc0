/*
 * A separate Jackson type token for the same account synthesis response type.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.contractsynthesis.ReadAccountSynthesisViewResponseBapi

class AccountSynthesisTypeReference2 : TypeReference<ReadAccountSynthesisViewResponseBapi>()
