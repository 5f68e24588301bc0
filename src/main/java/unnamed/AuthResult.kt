/*
 * Turns an AggregationDto into one authentication outcome through create. A true
 * authenticationDone flag always yields Success with the user id. Otherwise three error codes each
 * map to their own outcome, and any other code, including null, becomes Error.
 */
package unnamed

interface AuthResult {

    object Decoupled : AuthResult

    data class Error(
        val errorCode: ErrorCode2?
    ) : AuthResult

    data class Success(
        val realmUserId: Int?
    ) : AuthResult

    data class WebAuthRequired(
        val fields: List<AggregationField>?
    ) : AuthResult

    data class AdditionalInformationNeeded(
        val fields: List<AggregationField>?
    ) : AuthResult

    companion object {

        fun create(dto: AggregationDto): AuthResult {
            val success: Boolean? = dto.authenticationDone
            val realmUserId: Int? = dto.realmUserId
            val errorCode: ErrorCode2? = dto.errorMessage
            val fields: List<AggregationField>? = dto.requiredParameters

            // A missing success flag counts as a failure
            return when {
                success != true && errorCode == ErrorCode2.ADDITIONAL_INFORMATION_NEEDED -> {
                    AdditionalInformationNeeded(fields)
                }

                success != true && errorCode == ErrorCode2.WEB_AUTH_REQUIRED -> {
                    WebAuthRequired(fields)
                }

                success != true && errorCode == ErrorCode2.DECOUPLED -> {
                    Decoupled
                }

                // Reached for any other or null code. For example, a null flag with a null code
                // gives Error(null).
                success != true -> {
                    Error(errorCode)
                }

                else -> {
                    // Reached only when authenticationDone is exactly true, and errorCode is then
                    // ignored.
                    Success(realmUserId)
                }
            }
        }
    }
}
