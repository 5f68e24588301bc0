package unnamed

/**
 * Status codes of a transfer (TransferStatus.code).
 */
enum class TransferStatusType(val code: String) {
    VALIDATED("1"),
    EXECUTED("2"),
    REFUSED("3"),
    DELETED("4"),
}
