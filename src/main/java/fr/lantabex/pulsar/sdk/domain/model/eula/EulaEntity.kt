package fr.lantabex.pulsar.sdk.domain.model.eula

/**
 * Domain representation of an EULA
 *
 * @property title title for the whole EULA
 * @property topics list of topics
 */
data class EulaEntity(
    val title: String,
    val topics: List<EulaItemEntity>
)
