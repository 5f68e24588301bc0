/*
 * Converts the app's authentication mode enum into the terminal service's enum, one to one by
 * name; the exhaustive when stops compiling if a new app constant goes unmapped.
 */
package unnamed

import morpho.ccmid.android.sdk.service.ICcmidBasicTerminalService

fun AuthenticationMode.toAuthenticationMode(): ICcmidBasicTerminalService.AuthenticationMode {
    return when (this) {
        AuthenticationMode.NORMAL -> ICcmidBasicTerminalService.AuthenticationMode.NORMAL
        AuthenticationMode.VALIDATE_OTP -> ICcmidBasicTerminalService.AuthenticationMode.VALIDATE_OTP
        AuthenticationMode.VALIDATE_ROAMING -> ICcmidBasicTerminalService.AuthenticationMode.VALIDATE_ROAMING
        AuthenticationMode.VALIDATE_RESET -> ICcmidBasicTerminalService.AuthenticationMode.VALIDATE_RESET
    }
}
