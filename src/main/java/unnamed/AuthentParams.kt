package unnamed

import fr.lantabex.pulsar.sdk.domain.model.ServiceType

/**
 * What one authentication is started with: the bank, the user's hints, the context of the
 * request (plain, RPSSO third party, RPSSO token) and the fields of the bpcesta parameter
 * ([TerminalRequest]) sent to the authorization server.
 */
data class AuthentParams(
    val cdetab: String,
    val loginHint: String?,
    val idTokenHint: String?,
    val description: String?,
    val serviceType: ServiceType,
    val protocol: TerminalRequest.ActionType,
    val authMode: TerminalRequest.AuthMode,
    val authentMode: ServerBand = ServerBand.OTHER,
    val purpose: PasswordResetPhase? = null,
    val pro: String,
    val rpssoParams: TppParameters? = null,
    val tokenContext: TppParameters? = null,
)
