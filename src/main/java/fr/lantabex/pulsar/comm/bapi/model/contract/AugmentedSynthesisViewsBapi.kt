/*
 * Jackson-mapped response that bundles paging, sorting, a list of augmented synthesis views and
 * optional messages, and extends HalResource. The JSON creator does not take restStatus, so
 * restStatus starts as UNKNOWN after reading.
 */
package fr.lantabex.pulsar.comm.bapi.model.contract

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.ResponseStatus
import fr.lantabex.pulsar.comm.bapi.model.PageBapi
import fr.lantabex.pulsar.comm.bapi.model.SortBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

data class AugmentedSynthesisViewsBapi(
    @get:JsonProperty("page") val page: PageBapi?,
    @get:JsonProperty("sort") val sort: SortBapi?,
    @get:JsonProperty("items") val items: List<AugmentedSynthesisViewBapi>?,
    @get:JsonProperty("messageResponse") val messageResponse: MessageResponseBapi? = null,
    override var restStatus: ResponseStatus = ResponseStatus.UNKNOWN
) : HalResource() {

    /**
     * Jackson builds instances through this four-argument creator, which passes UNKNOWN as
     * restStatus; because restStatus is a var, callers can set it after reading.
     */
    @JsonCreator
    constructor(
        @JsonProperty("page") page: PageBapi?,
        @JsonProperty("sort") sort: SortBapi?,
        @JsonProperty("items") items: List<AugmentedSynthesisViewBapi>?,
        @JsonProperty("messageResponse") messageResponse: MessageResponseBapi? = null
    ) : this(page, sort, items, messageResponse, ResponseStatus.UNKNOWN)
}
