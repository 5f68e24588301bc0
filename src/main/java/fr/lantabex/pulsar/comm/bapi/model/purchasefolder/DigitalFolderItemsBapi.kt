/*
 * Carries a single digital folder id, which Jackson reads from JSON through the annotated
 * constructor; ForCollectBapi holds lists of these.
 */
package fr.lantabex.pulsar.comm.bapi.model.purchasefolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * If the JSON has no digitalFolderId property, the id is left null.
 */
data class DigitalFolderItemsBapi @JsonCreator constructor(
    @JsonProperty("digitalFolderId") val digitalFolderId: IdBapi? = null
) : HalSingleResource()
