package unnamed

fun fromCode(
    code: Int
): ErrorCode {
    // Unknown codes map to UNKNOWN_ERROR; on duplicate codes the first declared wins.
    return ErrorCode.values().find { it.code == code }
        ?: ErrorCode.UNKNOWN_ERROR
}
