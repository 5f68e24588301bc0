/*
 * Bundles a user id, short name, quick balance configuration and offline refresh token, with a
 * default for every field so an instance can be built without arguments.
 */
package fr.lantabex.pulsar.sdk.domain.model.wear

import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import fr.lantabex.pulsar.sdk.domain.model.login.RefreshTokenEntity
import fr.lantabex.pulsar.sdk.domain.model.quickbalance.QuickBalanceConfiguration

data class WearUserParameters(
    val userId: String = "",
    val shortFullName: String = "",
    val quickBalanceConfiguration: QuickBalanceConfiguration =
        QuickBalanceConfiguration(),
    val offlineWearRefreshToken: RefreshTokenEntity = RefreshTokenEntity()
) {
    /**
     * Copies fields from a UserParameters, turning the refresh token date into a value through
     * toEpochDay; a null date stays null.
     */
    constructor(user: UserParameters) : this(
        userId = user.userId,
        shortFullName = user.getShortFullName(),
        quickBalanceConfiguration = user.quickBalanceConfiguration,
        offlineWearRefreshToken = RefreshTokenEntity(
            user.offlineRefreshToken.token,
            user.offlineRefreshToken.date?.toEpochDay()
        )
    )
}
