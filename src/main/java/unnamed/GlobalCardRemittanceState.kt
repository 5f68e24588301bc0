package unnamed

/**
 * Immutable UI result holding a transaction label, account number, balance, date message and owner
 * name.
 */
data class GlobalCardRemittanceState(val transactionLabel: String,
                                     val accountNumber: String,
                                     val balance: HeaderBalance,
                                     val date: Message,
                                     val ownerName: String) : UiResult
