/*
 * Represents the supported authentication modes as a sealed hierarchy, so a `when` over AuthMethod
 * can be exhaustive; each data class carries only the input its mode needs.
 */
package unnamed

sealed class AuthMethod {
    data class Password(val password: String) : AuthMethod() {
        /**
         * Declared outside the constructor, so authType takes no part in equals, hashCode,
         * toString or copy.
         */
        private val authType = "PASSWORD"
    }

    data class SMS(val otpSms: String) : AuthMethod() {
        private val authType = "SMS"
    }

    data class Email(val otpEmail: String) : AuthMethod() {
        private val authType = "EMAIL"
    }

    data class Login(val login: String) : AuthMethod() {
        private val authType = "IDENTIFIER"
    }

    data class CloudCard(val usePolling: Boolean) : AuthMethod() {
        private val authType = "CLOUDCARD"
    }

    data class EMV(val emvPassword: String) : AuthMethod() {
        private val authType = "EMV"
    }

    data class LoginPassword(val identifier: String, val password: String) : AuthMethod() {
        private val authType = "PASSWORD_LOOKUP"
    }
}
