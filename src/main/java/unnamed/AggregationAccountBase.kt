/*
 * Models an account or a card as the two variants of one sealed base, which share identifier,
 * label, added flag and type, so a when over the base covers both.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

sealed class AggregationAccountBase {

    abstract val identifier: String
    abstract val label: String?
    abstract val alreadyAdded: Boolean
    abstract val type: Int?

    data class AggregationAccount(
        override val identifier: String,
        override val label: String?,
        override val alreadyAdded: Boolean,
        override val type: Int?,

        var familyType: AccountType?,
        var businessTypeCode: PageType?,
        val balance: Amount?
    ) : AggregationAccountBase()

    /**
     * Unlike the account variant, a card has no balance but may point to an account by id.
     */
    data class AggregationCard(
        override val identifier: String,
        override val label: String?,
        override val alreadyAdded: Boolean,
        override val type: Int?,

        var accountId: String?,
        val pan: String?
    ) : AggregationAccountBase()

}
