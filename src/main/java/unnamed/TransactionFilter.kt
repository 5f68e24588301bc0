/*
 * Immutable filter state for transactions. It holds account types, transaction types, flags and
 * tags, each paired with a Boolean, plus an operation type, an optional period and a flag for
 * suggesting more tags. Value semantics are written by hand over all seven fields, so two filters
 * with equal contents are equal and hash alike.
 */
package unnamed

class TransactionFilter(
    val accountTypes: List<Pair<ClientType, Boolean>>?,
    val operationType: OperationTypeData,
    val transactionTypes: List<Pair<TransactionType3, Boolean>>,
    val period: PeriodData?,
    val flags: List<Pair<Flag, Boolean>>,
    val tags: List<Pair<String, Boolean>>,
    val shouldSuggestMoreTags: Boolean
) : UiResult {

    /**
     * The text is labelled Data(...) rather than with the class name.
     */
    override fun toString(): String =
        "Data(" +
                "accountTypes=$accountTypes, " +
                "operationType=$operationType, " +
                "transactionTypes=$transactionTypes, " +
                "period=$period, " +
                "flags=$flags, " +
                "tags=$tags, " +
                "shouldSuggestMoreTags=$shouldSuggestMoreTags" +
                ")"

    /**
     * Mixes the seven fields in declaration order with factor 31; a null accountTypes or period
     * adds 0, and shouldSuggestMoreTags adds 1 or 0, so reordering list elements changes the hash.
     */
    override fun hashCode(): Int {
        var result = accountTypes?.hashCode() ?: 0
        result = 31 * result + operationType.hashCode()
        result = 31 * result + transactionTypes.hashCode()
        result = 31 * result + (period?.hashCode() ?: 0)
        result = 31 * result + flags.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + (if (shouldSuggestMoreTags) 1 else 0)
        return result
    }

    /**
     * Checks the same seven fields as hashCode, comparing lists by content and order, so two null
     * accountTypes match but a null and an empty list do not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionFilter) return false

        if (accountTypes != other.accountTypes) return false
        if (operationType != other.operationType) return false
        if (transactionTypes != other.transactionTypes) return false
        if (period != other.period) return false
        if (flags != other.flags) return false
        if (tags != other.tags) return false
        if (shouldSuggestMoreTags != other.shouldSuggestMoreTags) return false

        return true
    }
}
