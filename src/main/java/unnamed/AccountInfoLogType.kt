/*
 * Captures AggregationAccountInfoRootMeniga as a generic type; fetchAccountInfos logs its type
 * name.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.comm.meniga.model.aggregation.AggregationAccountInfoRootMeniga

class AccountInfoLogType : TypeReference<AggregationAccountInfoRootMeniga>()
