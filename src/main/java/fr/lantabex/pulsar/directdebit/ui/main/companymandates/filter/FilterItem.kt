/*
 * Rows of the mandate filter list: a section title, the chosen status (null when none), or all
 * direct-debit accounts with the currently selected ones.
 */
package fr.lantabex.pulsar.directdebit.ui.main.companymandates.filter

import unnamed.MandateStatus

import unnamed.Message
import unnamed.DirectDebitAccountUIModel
import unnamed.HasTitle

sealed interface FilterItem {
    data class Title(override val title: Message) : FilterItem, HasTitle

    data class Status(
        val statusSelected: MandateStatus?
    ) : FilterItem

    data class Accounts(
        val directDebitAccounts: List<DirectDebitAccountUIModel>,
        val accountsSelected: List<DirectDebitAccountUIModel>
    ) : FilterItem
}
