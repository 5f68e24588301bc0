/*
 * Names five data categories; declaration order sets each constant's ordinal.
 */
package unnamed

enum class DataCategory {
  ACCOUNTS,
  CARDS_NPS,
  CARDS_OTHERS,
  TRANSACTIONS,
  ACCOUNT_AMOUNT
}
