/*
 * Mutable domain copy of LoginConfigurationEntity: the secondary constructor reads the entity's
 * three fields, and toEntity writes them back. A null entity gives null strings and a false
 * sticker flag.
 */
package fr.lantabex.pulsar.sdk.domain.model

import fr.lantabex.pulsar.sdk.domain.model.login.LoginConfigurationEntity

data class LoginConfiguration(
    var ackServiceMessagesHash: String? = null,
    var shouldDisplayProSticker: Boolean = false,
    var secondaryIdentifier: String? = null
) {

    constructor(entity: LoginConfigurationEntity?) : this(
        entity?.ackServiceMessagesHash,
        entity?.shouldDisplayProSticker ?: false,
        entity?.secondaryIdentifier
    )

    fun toEntity() = LoginConfigurationEntity(
        ackServiceMessagesHash,
        shouldDisplayProSticker,
        secondaryIdentifier
    )
}
