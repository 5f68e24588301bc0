package unnamed

/**
 * The kind of account reference sent with a mandate's debtor account.
 */
enum class AccountRefType(val code: String) {
    B2B("B2B")
}
