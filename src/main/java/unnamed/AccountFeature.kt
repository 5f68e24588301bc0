/*
 * Enumerates account capabilities, from RIB/IBAN to the accounts list, as SessionState values.
 */
package unnamed

internal enum class AccountFeature : SessionState {

    RIB_IBAN,

    TRANSFER_FROM,

    TRANSFER_TO,

    CONTRACT_LABEL_EDITION,

    BALANCE_EVOLUTION,

    DOWNLOAD_HISTORY,

    DIRECT_DEBIT,

    ACCOUNTS_LIST
}
