package unnamed

import fr.lantabex.pulsar.sdk.authentication.datasource.response.AuthenticationFactor
import okhttp3.HttpUrl

/**
 * The GSU session (UserAccess/gsu) replaces the web SSO keep-alive and token revocation.
 */
val AppConfiguration.isTwoAndRemote: Boolean get() = isFeatureEnabled(UserAccessFeature.USE_GSU)

/**
 * The same parse as [parseUrl], called on the address.
 */
fun String.parseUrl(): HttpUrl = parseUrl(this)

/**
 * Logins are sent without the blanks a user may type around them.
 */
fun String.normalizeLogin(): String = trim()

/**
 * The first factor of the step's validation units, of the given type when one is given, with the
 * key of its validation unit.
 */
fun List<Map<String, List<AuthenticationFactor>>>.findFactor(type: String? = null): Pair<String, AuthenticationFactor>? =
    asSequence()
        .flatMap { unit -> unit.asSequence() }
        .flatMap { (key, factors) -> factors.asSequence().map { key to it } }
        .firstOrNull { type == null || it.second.type == type }
