/*
 * Groups the digital folder items of a collect payload, each one built as a
 * DigitalFolderItemsBapi.
 */
package fr.lantabex.pulsar.comm.bapi.model.purchasefolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * If the array is absent, the property is null rather than an empty list.
 */
data class ForCollectBapi @JsonCreator constructor(
    @JsonProperty("digitalFolderItems") val digitalFolderItems: List<DigitalFolderItemsBapi>? = null
)
