package unnamed

import morpho.ccmid.android.sdk.service.ICcmidBasicTerminalService

/**
 * Maps each mode one-to-one by name; the exhaustive when stops compiling if a new mode lacks a
 * mapping.
 */
fun TerminalAuthenticationMode.toAuthenticationMode(): ICcmidBasicTerminalService.AuthenticationMode {
    return when (this) {
        TerminalAuthenticationMode.NORMAL -> ICcmidBasicTerminalService.AuthenticationMode.NORMAL
        TerminalAuthenticationMode.VALIDATE_OTP -> ICcmidBasicTerminalService.AuthenticationMode.VALIDATE_OTP
        TerminalAuthenticationMode.VALIDATE_ROAMING -> ICcmidBasicTerminalService.AuthenticationMode.VALIDATE_ROAMING
        TerminalAuthenticationMode.VALIDATE_RESET -> ICcmidBasicTerminalService.AuthenticationMode.VALIDATE_RESET
    }
}
