/*
 * Reads the app's string and integer resources through the given Context and passes them, with
 * fixed routes and header maps, to the SDK's pulsarConfig builder to produce one AppConfiguration
 * when the object is constructed. The builder blocks run inside the property initializer. So all
 * resource lookups, the key description and the header and module merges happen while the object
 * is being created. Once that value exists, the init block passes it to
 * ModuleRegistry.applyFeatureFlags. The configuration is a val and is never rebuilt afterwards.
 */
package fr.lantabex.pulsar.appblueb2b.configuration

import android.content.Context
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import unnamed.AppConfiguration as SdkAppConfiguration
import unnamed.AppDynamicsConfig
import unnamed.AppInfo
import unnamed.ApplicationType
import unnamed.Base64Codec
import unnamed.ClientHeaders
import unnamed.CommonHeaders
import unnamed.ExtraHeaders
import unnamed.KameleoonConfig
import unnamed.ModuleHeaderConfig
import unnamed.ModuleRegistry
import unnamed.PlatformHeaders
import unnamed.ProviderRegistry
import unnamed.RemoteParamKey
import unnamed.ServerConfig
import unnamed.ServiceConfiguration
import unnamed.ServicesConfiguration
import unnamed.pulsarConfig

/**
 * context must be valid at construction, because every getResourceString call in the initializer
 * goes through it; an unknown resource id makes Context.getString throw and construction fails.
 */
class EnvConfiguration(
    val context: Context
) {

    val enabled: Boolean = true

    /** Configuration SDK construite une seule fois à partir des resources. */
    val pulsarConfig: SdkAppConfiguration = pulsarConfig {
        // The configuration starts with a default UserParameters(); AppConfiguration keeps
        // userParameters as a var, so it can be replaced later.
        setUserParameters(UserParameters())
        envConfig {
            // Every server address here comes from a string resource; only baseUrl is a literal.
            bpceConfig {
                baseUrl = "/bapi"
                authenticationServer = getResourceString(R.string.server_auth_prod)
                resourceServer = getResourceString(R.string.server_res_prod)
                fileResourcesServer = getResourceString(R.string.server_file_res_prod)
                webServer = getResourceString(R.string.server_web_prod)
                anonymousAuthenticationServer = getResourceString(R.string.anonymous_server_auth_prod)
                anonymousResourceServer = getResourceString(R.string.anonymous_server_res_prod)
            }
            banqueConfig {
                firstValue = getResourceString(R.string.pinning_public_key)
                secondValue = getResourceString(R.string.offre_et_hub_prod_pulsar_appli_bpce_fr)
                thirdValue = getResourceString(R.string.x509_issuer)
            }
            cyberConfig {
                httpMethod = "/as-bp/as/2.0/tokens"
                userAgent = "/mapi/1.1"
                accept = "/api-bp/wapi/2.0"
                body = "smartretrait_prod_cert.pem"
                path = getKeyDescription()
                // Each key maps to one pattern written in regular-expression syntax; for example,
                // the RSC pattern accepts both "retrait-sans-carte" and "retraits-sans-carte"
                // anywhere in the text.
                headers = mapOf(
                    "SEM" to listOf(".*dossiers-vente-multicanal.*"),
                    "RSC" to listOf(".*retraits?-sans-carte.*")
                )
            }
            externalConfig {
                appInfo = AppInfo(
                    sessionDuration = getResourceString(R.string.sessionDuration),
                    buildVersion = getResourceString(R.string.buildVersion),
                    environment = getResourceString(R.string.environment),
                    mobileVersion = getResourceString(R.string.mobileVersion),
                    normalizeUserAgent = getResourceString(R.string.normalizeUserAgent),
                    userAgentFormat = getResourceString(R.string.userAgentFormat),
                    applicationType = ApplicationType.PROFESSIONAL_APPLICATION
                )
                texts = AppDynamicsConfig(
                    appDynamicsV4Key = getResourceString(R.string.appdynamics_key_production),
                    appDynamicsV5Key = getResourceString(R.string.appdynamics_v5_key_production),
                    appDynamicsCollectorURL = getResourceString(R.string.appdynamics_collector_url_production)
                )
                settings = KameleoonConfig()
                waitingRoom = ServerConfig(getResourceString(R.string.waiting_room_production_server))
            }
            services = ServicesConfiguration(ServiceConfiguration(getResourceString(R.string.promo_server_prod)))
            // Map + keeps the right-hand value for duplicate keys, so the sources override each
            // other from left to right: a key in both CommonHeaders.headers and
            // ExtraHeaders.headers ends up with the ExtraHeaders value, and ExtraHeaders can also
            // replace the FAQ_URL entry.
            setHeaders(ModuleHeaderConfig.Defaults.headers +
                CommonHeaders.headers +
                ModuleRegistry.headers +
                ClientHeaders.headers +
                PlatformHeaders.headers +
                mapOf(RemoteParamKey.FAQ_URL to getResourceString(R.string.faq_url_prod)) +
                ExtraHeaders.headers)
        }
        // Auth paths, the redirect URL, the certificates and the establishment come from
        // resources; the client identifiers and the client secret are literals set in the same
        // block.
        authConfig {
            setWebssoPrefix(getResourceString(R.string.webssoPrefix))
            setAuthorizePath(getResourceString(R.string.authorizePath))
            setRevokePath(getResourceString(R.string.revokePath))
            setRedirectUrl(getResourceString(R.string.redirect_url))
            setKeepAlivePath(getResourceString(R.string.proxyKeepAlivePath))
            setClientId("CLIENT_ID_PLACEHOLDER")
            setIcgClientId("ICG_CLIENT_ID_PLACEHOLDER")
            setIcgClientSecret("ICG_CLIENT_SECRET_PLACEHOLDER")
            setBapiClientId("BAPI_CLIENT_ID_PLACEHOLDER")
            setIcgCertificate(getResourceString(R.string.icg_pem))
            setBapiCertificate(getResourceString(R.string.bapi_pem))
            setEstablishment(getResourceString(R.string.establishment))
        }
        keepAlive {
            path = "/dacswebssoissuer/keepalive.js"
            // Only pingInterval comes from an integer resource; path and timeout are fixed
            // literals.
            pingInterval = context.resources.getInteger(R.integer.ping_interval)
            timeout = 300
        }
        // Providers are added before fallbacks, with one addModule call per element in list order;
        // List + does not remove duplicates, so a module in both lists is added twice.
        setListener(ModuleRegistry.listener)
        (ProviderRegistry.providers + ModuleRegistry.fallbacks)
            .forEach { addModule(it) }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so pulsarConfig is
     * already built here; referencing it from an init block placed above the property would not
     * compile.
     */
    init {
        ModuleRegistry.applyFeatureFlags(pulsarConfig)
    }

    /** Vérifie que toutes les clés WAPI sont présentes pour chiffrer la description. */
    private fun hasWapiKeys(): Boolean {
        return listOf(
            "WAPI_DEFAULT_KEY_PLACEHOLDER",
            "WAPI_DEFAULT_SECRET_PLACEHOLDER",
            "WAPI_RSC_KEY_PLACEHOLDER",
            "WAPI_RSC_SECRET_PLACEHOLDER"
        ).all { it != null }
    }

    /**
     * Thin wrapper over Context.getString, which throws Resources.NotFoundException for an id the
     * app does not define.
     */
    private fun getResourceString(id: Int): String = context.getString(id)

    /**
     * Produces "default:<A>,RSC:<B>", where A and B are the outputs of Base64Codec.encryptText for
     * the default and RSC "key:secret" strings; the result becomes cyberConfig.path during
     * construction.
     */
    private fun getKeyDescription(): String =
        if (hasWapiKeys()) {
            "default:${Base64Codec.encryptText("WAPI_DEFAULT_KEY_PLACEHOLDER:WAPI_DEFAULT_SECRET_PLACEHOLDER")},RSC:${
                Base64Codec.encryptText(
                    "WAPI_RSC_KEY_PLACEHOLDER:WAPI_RSC_SECRET_PLACEHOLDER"
                )
            }"
        } else {
            "Clé WAPI absente: WAPI_DEFAULT_KEY_PLACEHOLDER,WAPI_DEFAULT_SECRET_PLACEHOLDER,WAPI_RSC_KEY_PLACEHOLDER,WAPI_RSC_SECRET_PLACEHOLDER"
        }
}
