package unnamed

/**
 * Where an error shown on a transfer screen comes from: [code] is the message that introduces the
 * server's own text.
 */
enum class ErrorSource(val code: Int) {
    TRANSFER_ERROR(R.string.transfer_error_source_transfer),
}
