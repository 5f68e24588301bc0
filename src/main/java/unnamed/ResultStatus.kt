/*
 * Enumerates the three result states PENDING, SUCCESS and RETRY.
 */
package unnamed

public enum class ResultStatus {
    PENDING,
    SUCCESS,
    RETRY
}
