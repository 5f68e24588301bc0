/*
 * Reads the bank list from the first required parameter of a response. Its drop-down value pairs
 * become banks, with the first element as name and the second as code; a missing parameter gives
 * an empty list.
 */
package unnamed

import fr.lantabex.pulsar.comm.meniga.model.aggregation.AuthenticateRealmResponseRootMeniga

object BankListMapper {
    fun mapBanks(dto: AuthenticateRealmResponseRootMeniga): List<AggregationBank> {
        return dto.data.requireNonNullWithField("AuthenticateRealmResponseRootMeniga data").requiredParameters?.firstOrNull()
            ?.parseDropDownValues()?.map {
                AggregationBank(
                    name = it.first,
                    code = it.second,
                )
            } ?: emptyList()
    }
}
