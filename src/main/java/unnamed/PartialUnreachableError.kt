/*
 * Pairs each partial-outage error with the response string that names it.
 */
package unnamed

enum class PartialUnreachableError(val response: String) {
    PARTIAL_BPCE_UNREACHABLE("BPCE.unreachable"),
    PARTIAL_CNP_UNREACHABLE("CNP.unreachable")
}
