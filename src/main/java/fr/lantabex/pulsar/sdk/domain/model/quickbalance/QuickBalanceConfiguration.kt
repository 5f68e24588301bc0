/*
 * Domain form of the single-account quick balance configuration, built from a nullable entity and
 * turned back into one by toEntity.
 */
package fr.lantabex.pulsar.sdk.domain.model.quickbalance

import fr.lantabex.pulsar.sdk.domain.model.login.AccountIdEntity

data class QuickBalanceConfiguration(
        var isActivated: Boolean = false,
        var selectedAccountId: AccountIdEntity? = null,
        var isDisplayed: Boolean = true) {

    /**
     * A null entity gives not activated, no account and displayed; isDisplayed falls back to true
     * here, while the entity defaults it to false.
     */
    constructor(entity: QuickBalanceConfigurationEntity?) : this(
            isActivated = entity?.isQuickBalanceActivated ?: false,
            selectedAccountId = entity?.selectedAccountId,
            isDisplayed = entity?.isDisplayed ?: true)

    /**
     * Arguments are passed by position and follow the entity constructor order.
     */
    fun toEntity(): QuickBalanceConfigurationEntity = QuickBalanceConfigurationEntity(isActivated, selectedAccountId, isDisplayed)
}
