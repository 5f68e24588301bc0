/*
 * Koin string qualifiers that tell apart several bindings of the same type: data sources, header
 * builders, token providers, OAuth managers, password screens, OkHttp clients, the application and
 * platform names, and the password encryptor. Each qualifier wraps a fixed string, and both the
 * declaration and the lookup must use the same one.
 */
package unnamed

import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named

/**
 * The anonymous, offline and authenticated variants let one type be bound once per mode.
 * Qualifiers built from equal strings are equal, so each string here must stay unique.
 */
val anonymousBapiDatasource: StringQualifier = named("ANONYMOUS_BAPI_DATASOURCE")
val offlineBapiDatasource: StringQualifier = named("OFFLINE_BAPI_DATASOURCE")
val authenticatedBapiDatasource: StringQualifier = named("AUTHENTICATED_BAPI_DATASOURCE")

val authenticatedSecurpassBapiDatasource: StringQualifier =
    named("AUTHENTICATED_SECURPASS_BAPI_DATASOURCE")


val anonymousBapiHeaderBuilder: StringQualifier = named("ANONYMOUS_BAPI_HEADER_BUILDER")
val offlineBapiHeaderBuilder: StringQualifier = named("OFFLINE_BAPI_HEADER_BUILDER")
val bpceHeaderBuilder: StringQualifier = named("BPCE_HEADER_BUILDER")
val authenticatedBapiHeaderBuilder: StringQualifier = named("AUTHENTICATED_BAPI_HEADER_BUILDER")

/**
 * These two are private, so code outside this file cannot declare or look up a binding through
 * these vals.
 */
private val securpassBpceHeaderBuilder: StringQualifier = named("SECURPASS_BPCE_HEADER_BUILDER")
private val authenticatedSecurpassBapiHeaderBuilder: StringQualifier =
    named("AUTHENTICATED_SECURPASS_BAPI_HEADER_BUILDER")
val menigaAuthenticatedBapiHeaderBuilder: StringQualifier =
    named("MENIGA_AUTHENTICATED_BAPI_HEADER_BUILDER")

val anonymousBapiTokenProvider: StringQualifier = named("ANONYMOUS_BAPI_TOKEN_PROVIDER")
val offlineBapiTokenProvider: StringQualifier = named("OFFLINE_BAPI_TOKEN_PROVIDER")
val authenticatedBapiTokenProvider: StringQualifier =
    named("AUTHENTICATED_BAPI_TOKEN_PROVIDER")

val anonymousBapiOauthManager: StringQualifier = named("ANONYMOUS_BAPI_OAUTH_MANAGER")
val authenticatedBapiOauthManager: StringQualifier = named("AUTHENTICATED_BAPI_OAUTH_MANAGER")

val inputPassword: StringQualifier = named("INPUT_PASSWORD")
val changePassword: StringQualifier = named("CHANGE_PASSWORD")

val notConnectedHeaderBuilder: StringQualifier = named("NOT_CONNECTED_HEADER_BUILDER")

val securpassStateProviderLegacy: StringQualifier = named("SECURPASS_STATE_PROVIDER_LEGACY")
val securpassNavigationProviderLegacy: StringQualifier = named("SECURPASS_NAVIGATION_PROVIDER_LEGACY")

/**
 * Each OkHttp client binding is found only by its qualifier name, so the default, image and
 * signature webview clients can be set up differently.
 */
val okhttpClientDefault: StringQualifier = named("OKHTTP_CLIENT_DEFAULT")
val okhttpClientImage: StringQualifier = named("OKHTTP_CLIENT_IMAGE")
val okhttpSignatureWebview: StringQualifier = named("OKHTTP_SIGNATURE_WEBVIEW")

val applicationName : StringQualifier = named("APPLICATION_NAME")

val platformName : StringQualifier = named("PLATFORM_NAME")

val bapiPasswordEncryptor : StringQualifier = named("BAPI_PASSWORD_ENCRYPTOR")
