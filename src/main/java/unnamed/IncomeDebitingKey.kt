/*
 * Session state identified by an account id and an income debiting status type.
 */
package unnamed

data class IncomeDebitingKey(val accountId: String,
                             val incomeDebitingStatusType: String) : SessionState
