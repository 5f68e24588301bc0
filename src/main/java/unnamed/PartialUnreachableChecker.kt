package unnamed

/**
 * Returns true only for an exact, case-sensitive match with one of the two partial-unreachable
 * response codes.
 */
private fun isUnreachableResponse(responseCode: String): Boolean =
    responseCode == PartialUnreachableError.PARTIAL_BPCE_UNREACHABLE.response ||
        responseCode == PartialUnreachableError.PARTIAL_CNP_UNREACHABLE.response

object PartialUnreachableChecker {
    /** A missing response code is never a partial-unreachable one. */
    fun isPartialUnreachable(responseCode: String?): Boolean = responseCode != null && isUnreachableResponse(responseCode)
}
