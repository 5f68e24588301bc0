/*
 * Names the two smart-withdrawal error cases: maximum token count and service error.
 */
package unnamed

enum class SmartWithdrawalError {
    MAX_TOKEN_COUNT, SERVICE_ERROR
}
