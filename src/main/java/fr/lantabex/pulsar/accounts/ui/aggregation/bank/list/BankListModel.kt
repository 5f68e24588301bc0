/*
 * Row types for a bank list: a title row whose text defaults to a string resource, and a bank row
 * holding id, icon id and name.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.bank.list

import unnamed.Message
import unnamed.StringRes
import unnamed.StringResources

sealed interface BankListModel {

    data class TitleUIModel(
        val title: Message = StringResources.fromResId(StringRes.aggregation_bank_list_title)
    ) : BankListModel

    data class BankUIModel(val id: Int, val iconId: Int, val name: Message) : BankListModel
}
