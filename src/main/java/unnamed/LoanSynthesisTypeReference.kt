/*
 * A Jackson type token capturing the loan synthesis response type for deserialization.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.contractsynthesis.LoanSynthesisViewResponseBapi

class LoanSynthesisTypeReference : TypeReference<LoanSynthesisViewResponseBapi>()
