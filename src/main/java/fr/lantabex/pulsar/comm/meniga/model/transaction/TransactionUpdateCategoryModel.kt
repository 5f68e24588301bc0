/*
 * Sets a transaction's category; categoryId has no default, so it must always be supplied, while
 * hasCleared is sent as hasUserClearedCategoryUncertainty and defaults to true.
 */
package fr.lantabex.pulsar.comm.meniga.model.transaction

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

data class TransactionUpdateCategoryModel @JsonCreator constructor (
        @JsonProperty("categoryId") val categoryId : Int,
        @JsonProperty("hasUserClearedCategoryUncertainty") val hasCleared : Boolean = true
): MenigaResource
