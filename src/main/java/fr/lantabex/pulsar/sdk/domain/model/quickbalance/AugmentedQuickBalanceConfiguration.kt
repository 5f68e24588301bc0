/*
 * Domain model of the augmented quick balance settings, built from either the augmented entity or
 * the single-account QuickBalanceConfigurationEntity, and written back only as the augmented
 * entity. Both secondary constructors start from the defaults (inactive, displayed, no accounts,
 * pfm off) and overwrite them only when the entity is non-null. Account entries convert one by one
 * through AugmentedQuickBalanceAccountInfo in each direction.
 */
package fr.lantabex.pulsar.sdk.domain.model.quickbalance

import fr.lantabex.pulsar.sdk.domain.model.login.AccountIdEntity
import timber.log.Timber

/**
 * Entité métier décrivant la configuration du noyau
 */
data class AugmentedQuickBalanceConfiguration constructor(var isActivated: Boolean = false,
                                                          var isDisplayed: Boolean = true,
                                                          var selectedAccounts: MutableList<AugmentedQuickBalanceAccountInfo> = ArrayList(),
                                                          var pfmIndicator: Boolean = false) {

    constructor(augmentedQuickBalanceConfigurationEntity: AugmentedQuickBalanceConfigurationEntity?):
            this(selectedAccounts = mutableListOf()) {
        if (augmentedQuickBalanceConfigurationEntity != null) {
            isActivated = augmentedQuickBalanceConfigurationEntity.isQuickBalanceActivated
            isDisplayed = augmentedQuickBalanceConfigurationEntity.isDisplayed
            // Each stored account is wrapped in a new domain entry and gathered into a fresh
            // mutable list, so adding or removing entries here leaves the entity's list unchanged.
            selectedAccounts = augmentedQuickBalanceConfigurationEntity.selectedAccounts.map {
                AugmentedQuickBalanceAccountInfo(it)
            }.toMutableList()
            pfmIndicator = augmentedQuickBalanceConfigurationEntity.pfmIndicator
        }
    }

    constructor(quickBalanceConfiguration: QuickBalanceConfigurationEntity?):
            this(selectedAccounts = mutableListOf()) {
        if (quickBalanceConfiguration != null) {
            isActivated = quickBalanceConfiguration.isQuickBalanceActivated
            isDisplayed = quickBalanceConfiguration.isDisplayed
            selectedAccounts = mutableListOf()
            // Only a non-null selected id becomes an entry, so the list ends with zero or one
            // account, marked internal by the account-info default.
            quickBalanceConfiguration.selectedAccountId?.let {
                Timber.d("QuickBalance conversion : Ajout NewQuickBalanceAccountInfo($it)")
                selectedAccounts.add(AugmentedQuickBalanceAccountInfo(it))
            }
            pfmIndicator = false
        }
    }

    fun getFirstInternalAccountId(): AccountIdEntity?{
        // Picks the first entry whose isInternal is true, skipping external ones even if listed
        // first, and returns null when no entry qualifies.
        return selectedAccounts.firstOrNull { it.isInternal }?.toEntity()?.selectedAccountId
    }

    fun toEntity(): AugmentedQuickBalanceConfigurationEntity {
        return AugmentedQuickBalanceConfigurationEntity(isActivated, isDisplayed, selectedAccounts.map {
            it.toEntity()
        }, pfmIndicator)
    }
}
