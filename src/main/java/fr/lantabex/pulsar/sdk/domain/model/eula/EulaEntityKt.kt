/*
 * Converts a transport EULA model into the domain entity, copying the title and each topic's title
 * and content in order.
 */
@file:JvmName("EulaEntityKt")

package fr.lantabex.pulsar.sdk.domain.model.eula

import fr.lantabex.pulsar.comm.bapi.model.eula.EulaBapi

/**
 * Convert an [EulaBapi] to an [EulaEntity]
 */
fun EulaBapi.toDomain(): EulaEntity {
    val title = this.title
    val topics = this.topics.map { EulaItemEntity(it.title, it.content) }
    return EulaEntity(title, topics)
}
