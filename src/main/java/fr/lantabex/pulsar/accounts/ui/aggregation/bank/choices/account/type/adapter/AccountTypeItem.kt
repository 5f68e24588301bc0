/*
 * Row models for the type selection list: one title row and one account row per account. They hold
 * messages rather than strings, and the adapters resolve them against a context at bind time.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.bank.choices.account.type.adapter

import unnamed.Message
import unnamed.ColoredAmount

sealed interface AccountTypeItem {
    /**
     * The adapter sets null text for a null label, balance, familyCode or businessTypeCode.
     */
    data class Account(
        internal val id: String,
        internal val label: String?,
        internal val balance: ColoredAmount?,
        internal var familyCode: Message?,
        internal val isBusinessTypeEnabled: Boolean,
        internal val businessTypeCode: Message?
    ): AccountTypeItem

    data class Title(internal val title: Message): AccountTypeItem
}
