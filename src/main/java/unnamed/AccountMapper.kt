/*
 * Turns a debiting-view response into a list of AccountForDebitingView values. mapOperations takes
 * the response's items and maps each one, keeping their order, through mapOperation. mapOperation
 * copies identity and identification fields into the view, and fills several fields with fixed
 * values instead of response data. Required values go through requireNonNullWithField, each tagged
 * with its field path.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.accountfordebitingview.AccountForDebitingViewBapi
import fr.lantabex.pulsar.comm.bapi.model.accountfordebitingview.AccountForDebitingViewOperationBapi
import fr.lantabex.pulsar.comm.meniga.model.account.AccountRelationContext

internal class AccountMapper {

    private fun mapOperation(bapi: AccountForDebitingViewOperationBapi): AccountForDebitingView {
        val identity = bapi.identity.requireNonNullWithField("identity")
        val identification = bapi.identification.requireNonNullWithField("identification")

        // One account id feeds three fields: for accountId.id "123", id and reference are "123"
        // and ownerName is "N°123". A missing entityCode becomes "", a null IBAN becomes "" before
        // spaces are stripped, the RIB's account number wins over identity.accountNumber, and
        // family is always built from AccountType.AUTRES.
        return AccountForDebitingView(
            id = identification.accountId?.id.requireNonNullWithField("accountId.id"),
            contractLabel = identity.label,
            productId = identity.productId,
            productLabel = identity.productLabel,
            ownerName = "N°${identification.accountId?.id.requireNonNullWithField("accountId.id")}",
            reference = identification.accountId?.id.requireNonNullWithField("accountId.id"),
            entityCode = identification.accountId?.entityCode ?: "",
            bankName = messageOf(R.string.account_currency),
            family = AccountFamily.fromShortTypology(AccountType.AUTRES.let { ShortTypologyBapi(it.code, it.name) }),
            subFamily = AccountSubFamily.fromTypology(),
            iban = identity.iban.orEmpty().removeSpaces(),
            bic = identity.bic,
            relationContext = AccountRelationContext.fromCode(identity.relationContext?.code),
            accountNumber = identity.rib?.accountNumber ?: identity.accountNumber,
            rib = identity.rib?.let { RibDetails(it) }
        )
    }

    fun mapOperations(dto: AccountForDebitingViewBapi): List<AccountForDebitingView> {
        // A null response or null item list reaches requireNonNullWithField under the name
        // "operationIdResponseItem" before any item is mapped.
        return dto.response?.items.requireNonNullWithField("operationIdResponseItem").map(::mapOperation)
    }

    companion object
}
