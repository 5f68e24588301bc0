/*
 * Models each step the server can ask for during authentication as a closed set of cases, so a
 * when over ChallengeType can be exhaustive. Steps without data are singleton objects. Steps with
 * data are data classes whose toString drops the Challenge suffix and lists every field, including
 * the nullable ones.
 */
package unnamed

import fr.lantabex.pulsar.sdk.authentication.datasource.response.TokenResponse

/**
 * Represents a challenge.
 */
sealed interface ChallengeType {
    /**
     * EmptyChallenge and BlankChallenge carry no data. As plain objects they keep the default
     * toString and are compared by identity, and an exhaustive when must name each one separately.
     */
    object EmptyChallenge : ChallengeType

    object BlankChallenge : ChallengeType

    /**
     * The server asks for the user's identifier.
     */
    object IdentifierChallenge : ChallengeType

    /**
     * Represents a login/password challenge
     */
    data class LoginPasswordChallenge(val fallback: Boolean) : ChallengeType {
        /**
         * Prints the short name instead of the class name, so LoginPasswordChallenge(true) gives
         * LoginPassword(fallback=true).
         */
        override fun toString(): String {
            return "LoginPassword(fallback=$fallback)"
        }
    }

    /**
     * Represents a Cloudcard challenge
     */
    data class CloudcardChallenge(
        val fallback: Boolean,
        val transactionId: String,
        val friendlyName: String
    ) : ChallengeType {
        override fun toString(): String {
            return "Cloudcard(fallback=$fallback, transactionId=$transactionId, friendlyName=$friendlyName)"
        }
    }

    /**
     * Represents an SMS challenge
     */
    data class SmsChallenge(
        val safePhoneNumber: String,
        val minSize: Int,
        val maxSize: Int,
        val fallback: Boolean
    ) : ChallengeType {
        override fun toString(): String {
            return "Sms(safePhoneNumber=$safePhoneNumber, minSize=$minSize, maxSize=$maxSize, fallback=$fallback)"
        }
    }

    /**
     * Represents an Email challenge
     */
    data class EmailChallenge(
        val emailAddress: String?,
        val minSize: Int,
        val maxSize: Int,
        val fallback: Boolean
    ) : ChallengeType {
        override fun toString(): String {
            return "Email(emailAddress=$emailAddress, minSize=$minSize, maxSize=$maxSize, fallback=$fallback)"
        }
    }

    /**
     * Represents a PASSWORD challenge
     */
    data class PasswordChallenge(
        val minSize: Int,
        val maxSize: Int,
        val fallback: Boolean,
        val keys: List<Pair<String, String>>? = null
    ) : ChallengeType {
        /**
         * keys defaults to null and is printed as such, so PasswordChallenge(4, 8, false) gives
         * Password(minSize=4, maxSize=8, fallback=false, keys=null).
         */
        override fun toString(): String {
            return "Password(minSize=$minSize, maxSize=$maxSize, fallback=$fallback, keys=$keys)"
        }
    }

    /**
     * Represents a change-password challenge
     */
    data class ChangePasswordChallenge(
        val minSize: Int,
        val maxSize: Int,
        val keys: List<Pair<String, String>>? = null
    ) : ChallengeType {
        override fun toString(): String {
            return "ChangePassword(minSize=$minSize, maxSize=$maxSize, keys=$keys)"
        }
    }

    /**
     * Represents a successful outcome, with an optional token, code and redirect URL
     */
    data class SuccessChallenge(val token: TokenResponse? = null, val code: String? = null, val redirectUrl: String? = null) : ChallengeType {
        /**
         * All three fields default to null, so SuccessChallenge() prints Success(token=null,
         * code=null, redirectUrl=null).
         */
        override fun toString(): String {
            return "Success(token=$token, code=$code, redirectUrl=$redirectUrl)"
        }
    }

    /**
     * Represents an EMV challenge
     */
    data class EmvChallenge(val fallback: Boolean, val mode: EmvMode, val challenge: String?) : ChallengeType {
        /**
         * mode is printed through EmvMode's own toString, and a null challenge prints as null.
         */
        override fun toString(): String {
            return "EMV(fallback=$fallback, mode=$mode, challenge=$challenge)"
        }
    }
}
