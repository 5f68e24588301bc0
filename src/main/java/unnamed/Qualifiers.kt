package unnamed

/**
 * Each qualifier is identified only by its string, so every string here is distinct, and new
 * entries should stay distinct.
 */
val anonymousBapiDatasource: yw8 = b37.b("ANONYMOUS_BAPI_DATASOURCE")
val offlineBapiDatasource: yw8 = b37.b("OFFLINE_BAPI_DATASOURCE")
val authenticatedBapiDatasource: yw8 = b37.b("AUTHENTICATED_BAPI_DATASOURCE")

val authenticatedSecurpassBapiDatasource: yw8 =
    b37.b("AUTHENTICATED_SECURPASS_BAPI_DATASOURCE")


val anonymousBapiHeaderBuilder: yw8 = b37.b("ANONYMOUS_BAPI_HEADER_BUILDER")
val offlineBapiHeaderBuilder: yw8 = b37.b("OFFLINE_BAPI_HEADER_BUILDER")
val bpceHeaderBuilder: yw8 = b37.b("BPCE_HEADER_BUILDER")
val authenticatedBapiHeaderBuilder: yw8 = b37.b("AUTHENTICATED_BAPI_HEADER_BUILDER")

/**
 * These two are private, so only this file can refer to the securpass header builder qualifiers.
 */
private val securpassBpceHeaderBuilder: yw8 = b37.b("SECURPASS_BPCE_HEADER_BUILDER")
private val authenticatedSecurpassBapiHeaderBuilder: yw8 =
    b37.b("AUTHENTICATED_SECURPASS_BAPI_HEADER_BUILDER")
val menigaAuthenticatedBapiHeaderBuilder: yw8 =
    b37.b("MENIGA_AUTHENTICATED_BAPI_HEADER_BUILDER")

val anonymousBapiTokenProvider: yw8 = b37.b("ANONYMOUS_BAPI_TOKEN_PROVIDER")
val offlineBapiTokenProvider: yw8 = b37.b("OFFLINE_BAPI_TOKEN_PROVIDER")
val authenticatedBapiTokenProvider: yw8 =
    b37.b("AUTHENTICATED_BAPI_TOKEN_PROVIDER")

val anonymousBapiOauthManager: yw8 = b37.b("ANONYMOUS_BAPI_OAUTH_MANAGER")
val authenticatedBapiOauthManager: yw8 = b37.b("AUTHENTICATED_BAPI_OAUTH_MANAGER")

val inputPassword: yw8 = b37.b("INPUT_PASSWORD")
val changePassword: yw8 = b37.b("CHANGE_PASSWORD")

val notConnectedHeaderBuilder: yw8 = b37.b("NOT_CONNECTED_HEADER_BUILDER")

val securpassStateProviderLegacy: yw8 = b37.b("SECURPASS_STATE_PROVIDER_LEGACY")
val securpassNavigationProviderLegacy: yw8 = b37.b("SECURPASS_NAVIGATION_PROVIDER_LEGACY")

/**
 * Separate client qualifiers let default, image and signature web view traffic each bind its own
 * OkHttp client.
 */
val okhttpClientDefault: yw8 = b37.b("OKHTTP_CLIENT_DEFAULT")
val okhttpClientImage: yw8 = b37.b("OKHTTP_CLIENT_IMAGE")
val okhttpSignatureWebview: yw8 = b37.b("OKHTTP_SIGNATURE_WEBVIEW")

val applicationName : yw8 = b37.b("APPLICATION_NAME")

val platformName : yw8 = b37.b("PLATFORM_NAME")

val bapiPasswordEncryptor : yw8 = b37.b("BAPI_PASSWORD_ENCRYPTOR")
