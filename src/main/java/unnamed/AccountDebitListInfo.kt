package unnamed

/**
 * What the transfer lists show when they are empty: a title, an explanation and an illustration.
 */
enum class AccountDebitListInfo(val titleRes: Int, val infoRes: Int, val imageRes: Int) {
    ACCOUNT_DEBTOR_LIST(R.string.transfer_empty_debtor_list_title, R.string.transfer_empty_debtor_list_info, R.drawable.transfer_empty_state),
    ACCOUNT_CREDITOR_LIST(R.string.transfer_empty_creditor_list_title, R.string.transfer_empty_creditor_list_info, R.drawable.transfer_empty_state),
    TRANSFER_DEBTOR_SETTINGS_LIST(R.string.transfer_empty_debtor_settings_title, R.string.transfer_empty_debtor_settings_info, R.drawable.transfer_empty_state),
    HISTORY_LIST(R.string.transfer_empty_history_title, R.string.transfer_empty_history_info, R.drawable.transfer_empty_state),
    HISTORY_STANDING_LIST(R.string.transfer_empty_standing_title, R.string.transfer_empty_standing_info, R.drawable.transfer_empty_state),
    TRANSFER_WISE_CURRENCY_LIST(R.string.transfer_empty_wise_currency_title, R.string.transfer_empty_wise_currency_info, R.drawable.transfer_empty_state),
    PTOP_CONTACT_LIST(R.string.transfer_empty_ptop_contact_title, R.string.transfer_empty_ptop_contact_info, R.drawable.transfer_empty_state),
    PAYEE_LIST(R.string.transfer_empty_payee_list_title, R.string.transfer_empty_payee_list_info, R.drawable.transfer_empty_state),
}
