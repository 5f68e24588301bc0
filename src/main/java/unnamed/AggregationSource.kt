/*
 * Converts an aggregation source DTO into a typed name and an added flag.
 */
package unnamed

import fr.lantabex.pulsar.comm.meniga.model.aggregation.AggregationSourceMeniga

data class AggregationSource(
        val name: AccountType2,
        val isAdded: Boolean
) {
    companion object {
        /**
         * A null isAdded on the DTO is read as true.
         */
        fun fromDto(dto: AggregationSourceMeniga) = AggregationSource(
                name = AccountType2.fromLabel(dto.name),
                isAdded = dto.isAdded ?: true
        )
    }
}
