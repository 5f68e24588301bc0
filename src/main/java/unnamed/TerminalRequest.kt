/*
 * Holds the parameters of a terminal request, and its toString renders them as a single-line
 * JSON-style object. Optional entries are left out, not emitted as null. Equality and hashing
 * cover all fourteen fields, including those that toString may omit.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.ServiceType

class TerminalRequest(
    private val bankCode: String,
    private val ecrId: String,
    private val terminalId: String?,
    private val appType: AppType,
    private val serviceType: ServiceType,
    private val brand: String,
    private val securPassInbandStatus: ServerBand,
    private val actionType: ActionType,
    private val authMode: AuthMode,
    private val phase: PasswordResetPhase?,
    private val envVariant: String,
    private val channelId: String?,
    private val packageName: String,
    private val isTrustedDeviceActivated: Boolean
) {

    /**
     * listOfNotNull removes every entry whose condition produced null, and joinToString wraps the
     * rest in braces. With a null terminalId, a blank envVariant, a null phase and
     * isTrustedDeviceActivated false, the output has exactly seven pairs, from cdetab to
     * mode_auth. The enum values are rendered through their overridden toString, so for example
     * "typ_app":"rest" appears.
     */
    override fun toString(): String = listOfNotNull(
        "\"cdetab\":\"$bankCode\"",
        "\"csid\":\"$ecrId\"",
        "\"term_id\":\"$terminalId\"".takeIf { terminalId.isNullOrBlank().not() },
        "\"typ_app\":\"$appType\"",
        "\"typ_srv\":\"${serviceType.serverCode}\"",
        "\"enseigne\":\"$brand\"",
        "\"typ_sp\":\"$securPassInbandStatus\"",
        "\"typ_act\":\"$actionType\"",
        "\"mode_auth\":\"$authMode\"",
        "\"ligne\":\"$envVariant\"".takeUnless { envVariant.isBlank() },
        phase?.let { "\"phase\":\"${it.phase}\"" },
        "\"channel_id\":\"$channelId\"".takeIf { isTrustedDeviceActivated && channelId.isNullOrBlank().not() },
        "\"app_id\":\"$packageName\"".takeIf { isTrustedDeviceActivated },
        "\"os\":\"android\"".takeIf { isTrustedDeviceActivated }
    ).joinToString(separator = ",", prefix = "{", postfix = "}")

    /**
     * Compares the same fourteen fields that hashCode folds, so equal requests produce equal
     * hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TerminalRequest) return false

        if (bankCode != other.bankCode) return false
        if (ecrId != other.ecrId) return false
        if (terminalId != other.terminalId) return false
        if (appType != other.appType) return false
        if (serviceType != other.serviceType) return false
        if (brand != other.brand) return false
        if (securPassInbandStatus != other.securPassInbandStatus) return false
        if (actionType != other.actionType) return false
        if (authMode != other.authMode) return false
        if (phase != other.phase) return false
        if (envVariant != other.envVariant) return false
        if (channelId != other.channelId) return false
        if (packageName != other.packageName) return false

        return isTrustedDeviceActivated == other.isTrustedDeviceActivated
    }

    override fun hashCode(): Int {
        var result = bankCode.hashCode()
        result = 31 * result + ecrId.hashCode()
        result = 31 * result + (terminalId?.hashCode() ?: 0)
        result = 31 * result + appType.hashCode()
        result = 31 * result + serviceType.hashCode()
        result = 31 * result + brand.hashCode()
        result = 31 * result + securPassInbandStatus.hashCode()
        result = 31 * result + actionType.hashCode()
        result = 31 * result + authMode.hashCode()
        result = 31 * result + (phase?.hashCode() ?: 0)
        result = 31 * result + envVariant.hashCode()
        result = 31 * result + (channelId?.hashCode() ?: 0)
        result = 31 * result + packageName.hashCode()
        // The Boolean is folded in as 1 or 0.
        result = 31 * result + (if (isTrustedDeviceActivated) 1 else 0)
        return result
    }

    /**
     * Each enum below overrides toString to return its wire string, and TerminalRequest.toString
     * relies on this instead of on the constant name.
     */
    enum class AppType(private val type: String) {
        TEMPLATE("template"),
        REST("rest");

        override fun toString(): String = type
    }

    enum class ActionType(private val type: String) {
        AUTHENTICATION("auth"),
        RENEWAL("renew"),
        SSO("sso");

        override fun toString(): String = type
    }

    enum class AuthMode(private val type: String) {
        /**
         * EMPTY renders as an empty string, so the output still contains the key as
         * "mode_auth":"".
         */
        EMPTY(""),
        LOW("1"),
        HIGH("2");

        override fun toString(): String = type
    }
}
