package fr.lantabex.pulsar.sdk.domain.model.eula

/**
 * Domain representation of an EULA item
 *
 * @property title title for this item
 * @property content content for this item
 */
data class EulaItemEntity(
    val title: String,
    val content: String
)
