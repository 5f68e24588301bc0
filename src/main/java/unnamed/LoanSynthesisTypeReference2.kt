/*
 * A separate Jackson type token for the same loan synthesis response type.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.contractsynthesis.LoanSynthesisViewResponseBapi

class LoanSynthesisTypeReference2 : TypeReference<LoanSynthesisViewResponseBapi>()
