package fr.lantabex.pulsar.accounts.ui.aggregation.bank.choices.account.type.adapter

import unnamed.AbstractUtilityHolder
import unnamed.ColoredAmount

/**
 * Rows of the account-type list. Labels are held unresolved and resolved against a Context at bind
 * time.
 */
internal sealed interface AccountTypeItem {
    data class Account(
        internal val id: String,
        internal val label: String?,
        internal val balance: ColoredAmount?,
        internal var familyCode: AbstractUtilityHolder?,
        internal val isBusinessTypeEnabled: Boolean,
        internal val businessTypeCode: AbstractUtilityHolder?
    ): AccountTypeItem

    data class Title(internal val title: AbstractUtilityHolder): AccountTypeItem
}
