/*
 * Holds the display data for an account that can be debited: IBAN, reference and entity code are
 * always present, while labels, owner, BIC, account number and RIB may be null.
 */
package unnamed

import fr.lantabex.pulsar.comm.meniga.model.account.AccountRelationContext

data class AccountForDebitingView(
    val id: String,
    val contractLabel: String?,
    val productId: String?,
    val productLabel: String?,
    val ownerName: String?,
    val reference: String,
    val entityCode: String,
    val bankName: Message,
    val family: AccountFamily,
    val subFamily: AccountSubFamily,
    val iban: String,
    val bic: String?,
    val relationContext: AccountRelationContext,
    val accountNumber: String?,
    val rib: RibDetails?
)
