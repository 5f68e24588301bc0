/*
 * Builds an AggregationDto from an authentication response by copying its flags, realm user id and
 * user identifier. The error code is looked up through ErrorCode2.findByCode, and each required
 * parameter is wrapped in an AggregationField. The data field is checked again for each property,
 * and a null requiredParameters list stays null.
 */
package unnamed

import fr.lantabex.pulsar.comm.meniga.model.aggregation.AuthenticateRealmResponseRootMeniga

object AuthenticationResultMapper {
    fun mapAuthenticationResult(it: AuthenticateRealmResponseRootMeniga): AggregationDto {
        return AggregationDto(
            authenticationDone = it.data.requireNonNullWithField("data").authenticationDone,
            realmUserId = it.data.requireNonNullWithField("data").realmUserId,
            errorMessage = ErrorCode2.findByCode(it.data.requireNonNullWithField("data")
                .errorMessageCode),
            requiredParameters = it.data.requireNonNullWithField("data").requiredParameters?.map {
                AggregationField(it)
            },
            userIdentifier = it.data.requireNonNullWithField("data").userIdentifier
        )
    }
}
