/*
 * SecurPass navigation parameters: PIN screen mode and flow type are required, the context type
 * defaults to UNKNOWN and the three flags to false.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.securpass.ProcessContextType

data class SecurPassNavigationContext(
    val pinType: PinScreenMode,
    val pinProcessType: AuthenticationFlowType,
    val processContextType: ProcessContextType = ProcessContextType.UNKNOWN,
    val isFromOnBoarding: Boolean = false,
    val isBiometryOn: Boolean = false,
    val isCancelable: Boolean = false
)
