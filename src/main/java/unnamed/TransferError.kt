package unnamed

/**
 * Why an account row of a transfer cannot be picked, with the text its status label shows.
 */
enum class TransferError(val messageRes: Int) {
    TRANSFER_DEBTOR_EQUALS_CREDITOR(R.string.transfer_error_debtor_equals_creditor),
    TRANSFER_REVOLVING_CREDIT_ONLY(R.string.transfer_error_revolving_credit_only)
}
