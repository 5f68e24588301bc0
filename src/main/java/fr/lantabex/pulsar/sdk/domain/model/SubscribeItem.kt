/*
 * Converts a subscription typology between its transport form and a domain value holding a
 * BpceCode and label.
 */
package fr.lantabex.pulsar.sdk.domain.model

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

data class SubscribeItem(val bpceCode: BpceCode = BpceCode.Private, val label: String = "") {

    constructor(dto: ShortTypologyBapi) : this(dto.findBpceCode(), dto.label.orEmpty())

    fun toDto() =
        ShortTypologyBapi(BpceCode.values().find { it == bpceCode }?.code, label)
}

/**
 * A null code yields Private, while a non-null code matching no BpceCode throws
 * IllegalStateException.
 */
fun ShortTypologyBapi.findBpceCode() =
    code?.run {
        BpceCode.values().find { it.code == this } ?: error("Unknown code")
    } ?: BpceCode.Private
