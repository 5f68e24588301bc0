/*
 * Fetches digital parameters from a remote API for the current app, OS, version, category, bank,
 * subscription and brand, and hands the resulting Single to a resource registry together with the
 * request key. The key comes from createRequestParams, which carries a 30-day expiry and reads the
 * subscription from the live configuration or, when no identifier is set, from the stored
 * selection. Only the ALL-category request writes successes to the expiring cache, records the
 * user type and falls back to that cache on errors other than lost connectivity.
 * getCachedDigitalParams reads the ALL key directly. Both network calls add a terminal-id header.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.digitalparameters.CharacteristicBapi
import fr.lantabex.pulsar.comm.bapi.model.digitalparameters.CharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.digitalparameters.DigitalParameterBapi
import fr.lantabex.pulsar.comm.errors.NoConnectivityException
import timber.log.Timber
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Single

class CachedDigitalParameterRepository(
        private val api: DigitalParameterRepository,
        private val cache: ExpiringCache,
        private val cacheManager: ResourceRegistry,
        private val configuration: AppConfiguration,
        private val informationProvider: DeviceInfoProvider,
        private val digitalParameterApplicationName: String,
        private val userParameterDao: Validator,
        private val platform: String,
        private val terminalIdProvider: Labelled,
        private val brandType: String
) {

    fun getAllDigitalParams(): Single<DigitalParameterBapi> {
        // The key is built once and reused for the request fields, the cache write and the
        // registry, so all three carry the same bank and subscription.
        val params = createRequestParams(digitalParameterApplicationName, HelpTopicCategory.ALL)
        // A null subscription type is sent as an empty string, and a blank config label is sent as
        // null rather than as an empty variant.
        val characteristic = CharacteristicBapi(
                applicationName = digitalParameterApplicationName,
                applicationOS = platform,
                applicationVersion = this.informationProvider.getAppVersion(),
                categoryCode = HelpTopicCategory.ALL.id,
                bankId = params.bankId,
                subscribeType = params.subscribeType?.toString() ?: "",
                envVariant = this.informationProvider.configLabel().takeUnless { it.isBlank() },
                brandType = ShortTypologyBapi(
                        code = brandType.toUpperFrench(),
                        label = null,
                )
        )
        // The success and error handlers below run only when this Single is subscribed.
        val networkSingle: Single<DigitalParameterBapi> =
                this.api.findDigitalParameters(
                        characteristics = CharacteristicsBapi(characteristic),
                        additionalHeaders = buildTerminalHeaders(),
                )
                        .doOnSuccess {
                            // Stores the fresh response under the same key that the fallback
                            // branch and getCachedDigitalParams read.
                            this.cache.put(params, it)
                            this.userParameterDao.setUserType(
                                    params.subscribeType,
                                    params.bankId
                            )
                        }.onErrorResumeNext { apiThrowable ->
                            // Unless offline, fall back to the cached parameters
                            if (apiThrowable is NoConnectivityException) {
                                // Offline callers get the connectivity error itself, not stale
                                // data.
                                Single.error(apiThrowable)
                            } else {
                                // Any other API error leads to a read of the cached entry with a
                                // DigitalParameterBapi type token, and if that read fails its
                                // error reaches the subscriber.
                                this.cache.readAsync(params, object : TypeReference<DigitalParameterBapi>() {})
                                        .onErrorResumeNext { Single.error(it) }

                            }
                        }

        // Callers receive whatever Single the registry returns for this key and network Single.
        return this.cacheManager.registerProvider(params, networkSingle)
    }

    /**
     * Builds the same request as getAllDigitalParams for any app name and category, but adds no
     * cache write, no user-type record and no error handling of its own.
     */
    fun getDigitalParams(
            appName: String,
            categoryType: HelpTopicCategory = HelpTopicCategory.ALL,
    ): Single<DigitalParameterBapi> {
        val params = createRequestParams(appName, categoryType)

        val characteristic = CharacteristicBapi(
                applicationName = appName,
                applicationOS = platform,
                applicationVersion = informationProvider.getAppVersion(),
                categoryCode = categoryType.id,
                bankId = params.bankId,
                subscribeType = params.subscribeType?.toString() ?: "",
                envVariant = this.informationProvider.configLabel().takeUnless { it.isBlank() },
                brandType = ShortTypologyBapi(
                        code = brandType.toUpperFrench(),
                        label = null,
                )
        )

        val networkSingle: Single<DigitalParameterBapi> = api.findDigitalParameters(
                characteristics = CharacteristicsBapi(characteristic),
                additionalHeaders = buildTerminalHeaders(),
        )

        return this.cacheManager.registerProvider(params, networkSingle)
    }

    /**
     * Reads only the ALL-category entry for the configured application name, with bank and
     * subscription taken from the current state through createRequestParams.
     */
    fun getCachedDigitalParams(): Single<DigitalParameterBapi> {
        return this.cache.readAsync(
                createRequestParams(
                        appName = this.digitalParameterApplicationName,
                        categoryType = HelpTopicCategory.ALL,
                ),
                object : TypeReference<DigitalParameterBapi>() {}
        )
    }

    private fun createRequestParams(
            appName: String,
            categoryType: HelpTopicCategory,
    ): DigitalParameterKey {
        // Each call re-resolves the subscription and logs the bank code and subscription type at
        // debug level.
        val (subscribeType, bankCode) = resolveSubscription()
        Timber.d("DigitalParam|getParam|BankCode=$bankCode|SubscribeType=$subscribeType")

        // The expiry is 30 days in milliseconds, 30 × 86,400,000 = 2,592,000,000.
        return DigitalParameterKey(
                appName = appName,
                expires = TimeUnit.MILLISECONDS.convert(30, TimeUnit.DAYS),
                categoryCode = categoryType.id,
                bankId = bankCode,
                subscribeType = subscribeType,
        )
    }

    private fun resolveSubscription(): Pair<Int?, String> {
        // A null identifier means the stored selection is used instead of the current user
        // parameters.
        return if (this.configuration.userParameters.ident == null) {
            loadStoredSubscription()
        } else {
            // The digitalParametersId may be null, which later becomes an empty subscribeType in
            // requests.
            this.configuration.userParameters.serviceType.digitalParametersId to this.configuration.userParameters.bankCode
        }
    }

    private fun loadStoredSubscription(): Pair<Int?, String> {
        return userParameterDao.selectionState
    }

    /**
     * The terminal label is sent as the X-Id-Terminal header with each parameter request.
     */
    private fun buildTerminalHeaders(): List<Pair<String, String>> {
        return listOf(
                "X-Id-Terminal" to terminalIdProvider.label
        )
    }
}
