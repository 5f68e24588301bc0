/*
 * Converts an aggregation account-info response into domain entries, keeping only those whose
 * "accountSubcategory" parameter is "ACCOUNT" or "CARD". Each entry's values are looked up by key
 * in its key/value parameter list. The response's data list and each entry's account identifier
 * are passed through requireNonNullWithField before use.
 */
package unnamed

import fr.lantabex.pulsar.comm.meniga.model.aggregation.AggregationAccountInfoRootMeniga
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import unnamed.AggregationAccountBase.AggregationAccount
import unnamed.AggregationAccountBase.AggregationCard

object AccountInfoMapper {
    fun mapAccounts(
        dto: AggregationAccountInfoRootMeniga
    ): List<AggregationAccountBase> {
        return dto.data.requireNonNullWithField(
            "AggregationAccountInfoRootMeniga data"
        ).mapNotNull {
            // firstOrNull takes the first matching key, so a duplicate key keeps only its first
            // value; a null parameter list gives a null category, and the entry falls to the else
            // branch.
            val accountCategory = it.accountParameters?.firstOrNull { it.key == "accountSubcategory" }?.value
            val currencyCode = it.accountParameters?.firstOrNull { it.key == "accountcurrency" }?.value
            // A missing accountExists counts as false.
            val cardPresent = it.accountExists ?: false
            val accountId = it.accountIdentifier.requireNonNullWithField("accountIdentifier")

            // Example: category "CARD" builds an AggregationCard with null as its fifth argument
            // and the "cardReference" value; an absent or other category returns null, which
            // mapNotNull drops from the result.
            when (accountCategory) {
                "ACCOUNT" -> AggregationAccount(
                    accountId,
                    it.name,
                    cardPresent,
                    it.accountTypeId,
                    AccountType.fromCode(it.accountParameters?.firstOrNull { p ->
                        p.key == "productFamilyCode"
                    }?.value),
                    PageType.fromTypeCode(it.accountParameters?.firstOrNull { p ->
                        p.key == "privateBusinessTypeCode"
                    }?.value),
                    Amount.fromDoubleOrNull(it.accountBalance, currencyCode = currencyCode)
                )

                "CARD" -> AggregationCard(
                    accountId,
                    it.name,
                    cardPresent,
                    it.accountTypeId,
                    null,
                    it.accountParameters?.firstOrNull { p -> p.key == "cardReference" }?.value
                )

                else -> null
            }
        }
    }
}
