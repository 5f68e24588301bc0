/*
 * Cache keys for transfer-related data, one constant per cached collection.
 */
package unnamed

enum class TransferKey : CacheKey {
    TRANSFER_ACCOUNT_DEBIT_LIST,
    TRANSFER_ACCOUNT_CREDIT_LIST,
    TRANSFER_DEBTOR_SETTINGS_LIST,
    TRANSFER_RECALL_LIST,
    TRANSFER_CURRENCIES_LIST,
    TRANSFER_TEMPLATES,
    TRANSFER_ALLOWED_COUNTRY_CODE_LIST
}
