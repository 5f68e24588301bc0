/*
 * Captures AggregationAccountInfoRootMeniga as the response type that fetchAccountInfos passes to
 * getResource.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.comm.meniga.model.aggregation.AggregationAccountInfoRootMeniga

class AccountInfoResponseType : TypeReference<AggregationAccountInfoRootMeniga>()
