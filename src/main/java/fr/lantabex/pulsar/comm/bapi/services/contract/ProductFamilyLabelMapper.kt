/*
 * Maps an account type to its code, for use with joinToString.
 */
package fr.lantabex.pulsar.comm.bapi.services.contract

import unnamed.AccountType

internal object ProductFamilyLabelMapper : (AccountType) -> CharSequence {

    override fun invoke(accountType: AccountType): CharSequence =
        accountType.code
}
