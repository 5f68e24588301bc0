/*
 * Captures TermsAndConditionResponseRootMeniga as the response type that fetchTermsAndConditions
 * requests.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.comm.meniga.model.aggregation.TermsAndConditionResponseRootMeniga

class TermsResponseType : TypeReference<TermsAndConditionResponseRootMeniga>()
