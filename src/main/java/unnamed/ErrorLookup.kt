/*
 * Finds a TasReturnCode by numeric code and falls back to UNKNOWN_ERROR when no constant matches.
 */
package unnamed

fun fromCode(
    code: Int
): TasReturnCode {
    // If several constants share a code, the first one declared wins.
    return TasReturnCode.values().find { it.code == code }
        ?: TasReturnCode.UNKNOWN_ERROR
}
