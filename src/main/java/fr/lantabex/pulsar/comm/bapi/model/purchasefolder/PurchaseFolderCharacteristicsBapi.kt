/*
 * Identifies a purchase folder and its sales mode type; Jackson fills both nullable properties by
 * their JSON names through the annotated constructor.
 */
package fr.lantabex.pulsar.comm.bapi.model.purchasefolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Any property missing from the JSON defaults to null.
 */
data class PurchaseFolderCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("purchaseFolderId") val purchaseFolderId: IdBapi? = null,
    @JsonProperty("salesModeType") val salesModeType: ShortTypologyBapi? = null
) : HalSingleResource()
