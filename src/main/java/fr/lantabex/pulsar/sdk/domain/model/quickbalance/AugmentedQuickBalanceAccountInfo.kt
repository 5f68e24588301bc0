/*
 * Domain-side account entry for the augmented quick balance, converted to and from the serialized
 * account entry.
 */
package fr.lantabex.pulsar.sdk.domain.model.quickbalance

import fr.lantabex.pulsar.sdk.domain.model.login.AccountIdEntity

data class AugmentedQuickBalanceAccountInfo constructor(var selectedAccountId: AccountIdEntity? = null,
                                                        var isInternal: Boolean = true){
    /**
     * A null source gives a null account id and isInternal true, the same values as the primary
     * constructor defaults.
     */
    constructor(augmentedQuickBalanceConfigurationAccountInfo: AugmentedQuickBalanceConfigurationAccountInfo?)
            : this(selectedAccountId = augmentedQuickBalanceConfigurationAccountInfo?.selectedAccountId, isInternal = augmentedQuickBalanceConfigurationAccountInfo?.isInternal ?: true)

    fun toEntity(): AugmentedQuickBalanceConfigurationAccountInfo {
        return AugmentedQuickBalanceConfigurationAccountInfo(selectedAccountId, isInternal)
    }
}
