package unnamed

/**
 * Drops each pair's Int and unwraps every TransactionWrapper, keeping order.
 */
fun ok8<Pair<Int, List<TransactionWrapper>>>.extractTransactions(): ok8<List<Transaction2>> = x(TransactionExtractor::transactionsOf)
