/*
 * Runs the login follow-up that loads the user profile and stores the result in the shared
 * configuration. Reading primaryFlow sets web-view cookies at once and returns a deferred
 * Completable. That Completable fetches either the WAPI or the MAPI profile, depending on a
 * feature flag. On success, the habilitations and subscription type are written into
 * conf.userParameters, and secondaryFlow clears those fields and the token cache again.
 * handleRedirection follows redirect errors: URLs on the cyber host are fetched directly, and any
 * other URL goes through an SSO exchange that ends by posting a SAML response.
 */
package unnamed

import fr.lantabex.pulsar.sdk.authentication.datasource.errors.HabilitationException
import fr.lantabex.pulsar.sdk.authentication.datasource.response.InitAuthResponse
import fr.lantabex.pulsar.sdk.authentication.datasource.response.SamlResponse
import fr.lantabex.pulsar.sdk.domain.model.SubscriptionType
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import fr.lantabex.pulsar.sdkblue.datasource.auth.AuthDataSource
import fr.lantabex.pulsar.sdkblue.datasource.auth.RedirectionException
import fr.lantabex.pulsar.sdkblue.datasource.mapi.model.profile.ProfileMapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.profile.ProfileWapi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import timber.log.Timber

class AuthLoginManager(
    private val authentServiceCaller: AuthDataSource,
    private val profileWapiFacade: ProfileResource,
    private val authManager: AuthTokenProvider,
    private val cookieManager: WebViewBridge,
    private val infoProvider: DisplayableAccount,
    private val conf: AppConfiguration
) : NavigationSources {

    /**
     * Cookies are set when this getter runs, not when the returned Completable is subscribed. The
     * feature flag is also read at that moment, so each read can choose a different flow.
     */
    override val primaryFlow: Completable
        get() {
            setSessionCookies()
            return if (conf.hasFeature(UserAccessFeatureFlag.WAPI_HABILITATIONS)) {
                createProfileWapiFlow()
            } else {
                createProfileMapiFlow()
            }
        }

    /**
     * Nothing is cleared until the Completable is subscribed, and each subscription clears the
     * stored profile again.
     */
    override val secondaryFlow: Completable
        get() = Completable.fromCallable { clearWapiTokens() }

    /**
     * A throwable that is not a redirection is rethrown at once; inside onErrorResumeNext that
     * throw becomes the error of the returned Single. A failed fetch is passed back here, so
     * chains of redirects are followed until a result or an error that is not a redirection.
     */
    fun handleRedirection(throwable: Throwable): Single<String> {
        return if (throwable is RedirectionException) {
            Timber.d("Handling redirection exception: $throwable")
            // This is only a prefix test, so any URL whose text begins with the configured host
            // string takes this branch.
            if (throwable.redirectUrl.startsWith(conf.environment.cyberConfig.host)) {
                authentServiceCaller.fetchUrl(throwable.redirectUrl)
                    .onErrorResumeNext { t ->
                        handleRedirection(t)
                    }
            } else {
                icgSso(throwable.redirectUrl)
            }
        } else {
            throw throwable
        }
    }

    private fun createProfileMapiFlow(): Completable {
        // defer builds the request per subscription, so subscribing again repeats the profile
        // fetch.
        return Completable.defer { fetchProfileMapi() }
    }

    private fun fetchProfileMapi(): Completable {
        Timber.d("Retrieving user profile")
        // The profile value is dropped after ProfileConsumer stores it; callers only see
        // completion or an error.
        return authentServiceCaller.fetchProfile().withSso(this)
            .doOnSuccess(ProfileConsumer(this))
            .ignoreElement()
    }

    /**
     * For a number 42 this gives "cyberplus-hybrid=android-42&wifi; Path=/; HttpOnly".
     */
    private fun buildHybridCookie(): String {
        return HYBRID_COOKIE_PREFIX +
                "android-" + infoProvider.getNumber() + HYBRID_COOKIE_NETWORK_SUFFIX
    }

    private fun setSessionCookies() {
        val hybridCookie = buildHybridCookie()
        // The hybrid cookie goes to both the anonymous host and the main host, while the nav and
        // rpaltbe cookies are set on the main host only.
        cookieManager.setCookie(conf.environment.cyberConfig.anonymousHost, hybridCookie)
        cookieManager.setCookie(conf.environment.cyberConfig.host, hybridCookie)
        cookieManager.setCookie(conf.environment.cyberConfig.host, NAV_COOKIE)
        cookieManager.setCookie(conf.environment.cyberConfig.host, RPALTBE_COOKIE)
        val cyberCookie = conf.environment.cyberConfig.specificMapiCookie
        // The session cookie is optional. When present it is scoped to the auth URL plus the MAPI
        // path.
        if (cyberCookie != null) {
            cookieManager.setCookie(
                conf.environment.cyberConfig.host + conf.environment.cyberConfig.mapiBaseUrl,
                cyberCookie
            )
        }
    }

    private fun createProfileWapiFlow(): Completable {
        return Completable.defer { fetchProfileWapi() }
    }

    private fun fetchProfileWapi(): Completable {
        Timber.d("Retrieving user profile (wapi)")
        return profileWapiFacade.fetchProfile().withSso(this)
            .map(ProfileWapiMapper(this))
            .ignoreElement()
    }

    private fun clearWapiTokens() {
        // With no cyber context this step is skipped; the habilitations and the token cache are
        // still cleared.
        conf.cyberContext()?.userProfile = null
        conf.userParameters.habilitations = null
        Timber.d("Clear all WAPI tokens")
        authManager.clearCache()
    }

    private fun icgSso(icgUrl: String): Single<String> {
        // The regional auth host is swapped for the default one before the request is built. The
        // transaction fetched next must carry a SAML post; otherwise samlResponseMandatoryError
        // throws inside flatMap and the Single fails with IllegalStateException.
        return authentServiceCaller.requestAuthentication(buildInitAuthRequest(replaceIcgHost(icgUrl)), conf.authenticationConfig.webSsoPrefix)
            .flatMap { authentServiceCaller.fetchTransaction() }
            .flatMap { transaction ->
                transaction.response?.samlPost?.let(::submitSamlResponse) ?: samlResponseMandatoryError()
            }
    }

    private fun buildInitAuthRequest(icgUrl: String): InitAuthResponse {
        return InitAuthResponse(FORM_URL_ENCODED, METHOD_GET, icgUrl)
    }

    private fun submitSamlResponse(samlResponse: SamlResponse): Single<String> {
        return authentServiceCaller.postSamlResponse(samlResponse)
    }

    private fun replaceIcgHost(url: String): String {
        // Every occurrence of the regional host text is replaced by the default host; a URL
        // without it comes back unchanged.
        return url.replace(ICG_HOST_REGIONAL, ICG_HOST_DEFAULT)
    }

    /**
     * Success side effect of the MAPI flow: it writes the profile into the cyber context when one
     * exists, then sets habilitations from the profile's authorizations and maps its subscription
     * type.
     */
    private inner class ProfileConsumer(private val manager: AuthLoginManager) : Consumer<ProfileMapi> {
        override fun accept(profile: ProfileMapi) {
            applyProfile(profile)
        }

        private fun applyProfile(profile: ProfileMapi) {
            manager.run {
                conf.cyberContext()?.userProfile = profile

                val parameters = conf.userParameters
                parameters.habilitations = HabilitationChecker(profile.authorizations)
                parameters.subscriptionType =
                    mapSubscriptionType(profile.subscriptionType)
            }
        }
    }

    private inner class ProfileWapiMapper(private val manager: AuthLoginManager) :
        Function<ProfileWapi, UserParameters> {
        override fun apply(profile: ProfileWapi): UserParameters {
            return mapProfileWapi(profile)
        }

        @Throws(HabilitationException::class)
        private fun mapProfileWapi(profile: ProfileWapi): UserParameters {
            // A missing habilitation list counts as empty, so such a profile passes the check
            // below and gets an empty checker.
            val habilitations =
                profile.habilitations ?: emptyList()
            // Thrown inside map, this exception fails the flow before any user parameter is
            // changed.
            if (habilitations.contains(NO_SUBSCRIPTION_HABILITATION)) {
                throw HabilitationException(NO_SUBSCRIPTION,
                    "Votre abonnement ne vous permet pas d’accéder à Cyberplus mobile.")
            }

            // The shared userParameters object is updated in place, and that same instance is
            // returned.
            val parameters = manager.conf.userParameters
            parameters.habilitations = HabilitationChecker(habilitations)
            parameters.subscriptionType =
                mapSubscriptionType(profile.typeAbonnement)
            return parameters
        }
    }

    /**
     * Matching is exact and case-sensitive: "P" gives PRINCIPAL and "D" gives DELEGATE, while
     * null, "p" or any other text gives UNKNOWN.
     */
    private fun mapSubscriptionType(typeAbonnement: String?): SubscriptionType {
        return when (typeAbonnement) {
            TYPE_ABONNEMENT_PRINCIPAL -> SubscriptionType.PRINCIPAL
            TYPE_ABONNEMENT_DELEGATE -> SubscriptionType.DELEGATE
            else -> SubscriptionType.UNKNOWN
        }
    }

    companion object {
        private const val HYBRID_COOKIE_PREFIX = "cyberplus-hybrid="
        private const val HYBRID_COOKIE_NETWORK_SUFFIX = "&wifi; Path=/; HttpOnly"
        private const val NAV_COOKIE = "nav=true"
        private const val RPALTBE_COOKIE = "rpaltbe=webssov3"

        private const val FORM_URL_ENCODED = "application/x-www-form-urlencoded"
        private const val METHOD_GET = "GET"

        private const val ICG_HOST_REGIONAL = "www.auth-regional.bank.example"
        private const val ICG_HOST_DEFAULT = "www.auth.bank.example"

        private const val NO_SUBSCRIPTION_HABILITATION = "EQPG"
        private const val NO_SUBSCRIPTION = "NoSubscription"

        private const val TYPE_ABONNEMENT_PRINCIPAL = "P"
        private const val TYPE_ABONNEMENT_DELEGATE = "D"

        /**
         * It is declared to return a Single so that it fits the elvis expression in icgSso, but it
         * always throws.
         */
        private fun samlResponseMandatoryError(): Single<String> {
            throw IllegalStateException("SamlResponse is mandatory")
        }
    }
}
