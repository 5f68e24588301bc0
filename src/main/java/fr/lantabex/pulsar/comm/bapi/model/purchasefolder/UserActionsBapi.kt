/*
 * Holds one entry of a view item's userActions list: its type, an application reference and
 * optional signature and collect details. Every property is nullable with a null default.
 */
package fr.lantabex.pulsar.comm.bapi.model.purchasefolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * The key "forCollecte" is set on both the parameter and the getter, so the property forCollect
 * reads and writes under that key.
 */
data class UserActionsBapi @JsonCreator constructor(
    @JsonProperty("userActionType")
    @get:JsonProperty("userActionType")
    val userActionType: ShortTypologyBapi? = null,

    @JsonProperty("applicationRef")
    @get:JsonProperty("applicationRef")
    val applicationRef: String? = null,

    @JsonProperty("forSignature")
    @get:JsonProperty("forSignature")
    val forSignature: ForSignatureBapi? = null,

    @JsonProperty("forCollecte")
    @get:JsonProperty("forCollecte")
    val forCollect: ForCollectBapi? = null
) : HalSingleResource()
