/*
 * Holds a user's stored login profile as a Jackson-mapped record: identity, biometry onboarding
 * state, quick balance settings, ciphered credentials, an offline refresh token, and login and
 * account configuration. Each key is declared on both the getter and the constructor parameter, so
 * writing and reading use the same JSON names.
 */
package fr.lantabex.pulsar.sdk.domain.model.login

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.sdk.domain.model.quickbalance.AugmentedQuickBalanceConfigurationEntity
import fr.lantabex.pulsar.sdk.domain.model.quickbalance.QuickBalanceConfigurationEntity

/**
 * firstName, lastName, the two biometry flags, the connection counter, cipheredPassword and
 * passwordSalt have no Kotlin default, so every direct construction must supply them. The JSON
 * key, not the property name, fixes the stored field: useBiometryToLogin is written as
 * useBiometryForLogin, so renaming a property is harmless, but editing an annotation string leaves
 * existing JSON under the old key unmatched. bankCode defaults to an empty string, while the other
 * optional strings default to null. The two quick balance configurations are var, so they can be
 * swapped on a live instance, which then changes its equals and hashCode results.
 */
@Suppress("LongParameterList")
data class UserEntity @JsonCreator constructor(
    @get:JsonProperty("userId")
    @param:JsonProperty("userId")
    val userId: String? = null,
    @get:JsonProperty("connectionId")
    @param:JsonProperty("connectionId")
    val connectionId: String? = null,
    @get:JsonProperty("trackingId")
    @param:JsonProperty("trackingId")
    val trackingId: String? = null,
    @get:JsonProperty("firstName")
    @param:JsonProperty("firstName")
    val firstName: String,
    @get:JsonProperty("lastName")
    @param:JsonProperty("lastName")
    val lastName: String,
    @get:JsonProperty("companyName")
    @param:JsonProperty("companyName")
    val companyName: String? = null,
    @get:JsonProperty("bankCode")
    @param:JsonProperty("bankCode")
    val bankCode: String? = "",
    @get:JsonProperty("useBiometryForLogin")
    @param:JsonProperty("useBiometryForLogin")
    val useBiometryToLogin: Boolean,
    @get:JsonProperty("shouldSuggestBiometry")
    @param:JsonProperty("shouldSuggestBiometry")
    val shouldSuggestBiometry: Boolean,
    @get:JsonProperty("quickBalanceConfiguration")
    @param:JsonProperty("quickBalanceConfiguration")
    var quickBalanceConfiguration: QuickBalanceConfigurationEntity? = null,
    @get:JsonProperty("newQuickBalanceConfiguration")
    @param:JsonProperty("newQuickBalanceConfiguration")
    var newQuickBalanceConfiguration: AugmentedQuickBalanceConfigurationEntity? = null,
    @get:JsonProperty("numConnectionSinceLastBiometryOnBoarding")
    @param:JsonProperty("numConnectionSinceLastBiometryOnBoarding")
    val numConnectionSinceLastBiometryOnBoarding: Int,
    // Credentials are serialized under non-descriptive keys
    @get:JsonProperty("kshsdopfishsk")
    @param:JsonProperty("kshsdopfishsk")
    val cipheredPassword: String,
    @get:JsonProperty("g<ksudgkhbdcpq")
    @param:JsonProperty("g<ksudgkhbdcpq")
    val passwordSalt: String,
    @get:JsonProperty("offlineRefreshToken")
    @param:JsonProperty("offlineRefreshToken")
    val offlineRefreshToken: RefreshTokenEntity? = null,
    @get:JsonProperty("loginConfiguration")
    @param:JsonProperty("loginConfiguration")
    val loginConfiguration: LoginConfigurationEntity? = null,
    @get:JsonProperty("label")
    @param:JsonProperty("label")
    val label: String? = null,
    @get:JsonProperty("initial")
    @param:JsonProperty("initial")
    val initial: String? = null,
    @get:JsonProperty("accountConfiguration")
    @param:JsonProperty("accountConfiguration")
    val accountConfiguration: AccountConfigurationEntity? = null
)
