/*
 * Defines the possible direct-debit tabs. Each tab carries the string resource used as its title,
 * and two of them also carry the account id their page needs.
 */
package fr.lantabex.pulsar.directdebit.ui.main

import androidx.annotation.StringRes
import unnamed.R

internal sealed class DirectDebitTab(@StringRes val titleRes: Int) {
    data class Transactions(val accountId: String) :
        DirectDebitTab(R.string.agilite_directDebit_tabTitle_transactions)
    data class CompanyMandates(val accountId: String) :
        DirectDebitTab(R.string.agilite_directDebit_tabTitle_mandates)
    object CoreMandates : DirectDebitTab(R.string.agilite_directDebit_tabTitle_coreMandates)
}
