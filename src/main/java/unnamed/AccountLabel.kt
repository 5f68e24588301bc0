/*
 * Resolves a display label for an account id, and pairs each transaction with the label of its
 * account.
 */
package unnamed

fun accountLabel(accounts: List<Account>, accountId: String?): String {
    accounts.firstOrNull { it.pfmId == accountId }?.contractLabel?.let {
        return it
    }
    // Cards are searched only when no account matches or its contract label is null; pan
    // "4970123456785678" gives "•••• 5678".
    accounts.flatMap { it.cards }.firstOrNull { it.pfmId == accountId }?.pan?.let {
        val label = it.takeLast(4)
        return "${"•".repeat(4)} $label"
    }
    return ""
}

fun List<Transaction2>.withAccountLabels(accounts: List<Account>) = map { t ->
    TransactionWrapper(t, accountLabel(accounts, t.accountId))
}
