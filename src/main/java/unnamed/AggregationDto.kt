package unnamed

/**
 * What the aggregation service answers to a bank authentication: whether it is done, the realm user
 * it opened, the error it reports, the fields it still needs and the user's identifier at the bank.
 */
data class AggregationDto(
    val authenticationDone: Boolean?,
    val realmUserId: Int?,
    val errorMessage: ErrorCode2?,
    val requiredParameters: List<AggregationField>?,
    val userIdentifier: String?
)
