/*
 * Wraps aggregated account infos found under the JSON "data" key. The list is null, not empty,
 * when that key is absent.
 */
package fr.lantabex.pulsar.comm.meniga.model.aggregation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

data class AggregationAccountInfoRootMeniga @JsonCreator constructor(
    @JsonProperty("data") val data: List<AggregationAccountInfoMeniga>?
) : MenigaResource {
    /**
     * These constants compile to static fields on the outer class, so code can read them without
     * an instance.
     */
    companion object {
        const val CATEGORY_ACCOUNT = "ACCOUNT"
        const val CATEGORY_CARD = "CARD"
        const val CURRENCY = "accountcurrency"
        const val SUB_CATEGORY = "accountSubcategory"
        const val REFERENCE = "cardReference"
    }
}
