/*
 * Fetches digital parameters from the repository and writes them into the shared AppConfiguration.
 * processParameters turns each fetched bapi into a parameter map, then applies topic server
 * settings, feature flags, technical parameters, route URLs, the bank list and registered
 * listeners, in that order. Every step except the topic settings runs only when its own feature or
 * flag check on the configuration passes. Both public entry points do nothing when activation is
 * disabled, and the refresh path also swallows errors.
 */
package fr.lantabex.pulsar.sdk.domain.digitalparameter

import unnamed.isActivationEnabled
import unnamed.isFeatureFlippingEnabled
import fr.lantabex.pulsar.comm.bapi.model.digitalparameters.DigitalParameterBapi
import unnamed.AppConfiguration
import unnamed.DigitalFeature
import unnamed.DigitalParameterListener
import unnamed.CachedDigitalParameterRepository
import unnamed.ParameterUtils
import unnamed.getParameterMap
import unnamed.getTopics
import unnamed.hasFeature
import unnamed.toBankModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

class DigitalParameterConfigurer(
    private val configuration: AppConfiguration,
    private val digitalParameterRepository: CachedDigitalParameterRepository
) {

    /**
     * Filled only through addListeners, which appends, so registering the same listener twice
     * makes it run twice.
     */
    private val parsers: MutableList<DigitalParameterListener> = mutableListOf()

    private fun runCustomParsers(bapi: DigitalParameterBapi) {
        if (configuration.hasFeature(DigitalFeature.CUSTOM_PARSERS)) {
            parsers.forEach { parser -> parser.onDigitalParameterChanged(bapi) }
        }
    }

    /**
     * Takes a factory rather than a Completable so that no repository call is even built when
     * activation is off.
     */
    private fun runIfEnabled(block: () -> Completable) =
        if (configuration.isActivationEnabled()) {
            block()
        } else {
            Completable.complete()
        }

    private fun applyBankList(bapi: DigitalParameterBapi) {
        if (configuration.hasFeature(DigitalFeature.BANK_LIST)) {
            // Sub-topics that fail to convert are dropped, and a missing topic or sub-topic list
            // gives an empty list that still replaces the interceptors.
            val bankList = bapi
                .getTopics()
                ?.subTopics
                ?.mapNotNull { it.toBankModel() }
                ?.sortedWith(CaseInsensitiveNameComparator())
                .orEmpty()

            configuration.interceptors = bankList
        }
    }

    private fun applyTopicSettings(bapi: DigitalParameterBapi, map: Map<String, String>) {
        val environment = configuration.environment

        val bankTopicParams = bapi.getTopics()?.topicParameters

        // Inside the Single's map, this IllegalStateException becomes an error of the chain, so
        // none of the later steps run.
        checkNotNull(bankTopicParams) { "Bank topic is required" }

        val asServer = ParameterUtils.getParameter(bankTopicParams, "asServer")
        val rsServer = ParameterUtils.getParameter(bankTopicParams, "rsServer")
        val wServer = ParameterUtils.getParameter(bankTopicParams, "webServer")
        val fileServer = ParameterUtils.getParameter(bankTopicParams, "fileServer")
        val wsBadUrl = ParameterUtils.getParameterOrNull(bankTopicParams, "wsBadUrlKey").orEmpty()
        val wsBadWcfUrl = ParameterUtils.getParameterOrNull(bankTopicParams, "wsBadWcfUrlKey").orEmpty()


        // We override only used properties
        val coreConfig = environment.coreConfig.copy(
            urlAuthentServer = asServer,
            urlResourceServer = rsServer,
            urlFileResourceServer = fileServer,
            urlWebServer = wServer
        )

        // WS URLs are only overridden when both keys are present
        val banqueConfig =
            if (listOf(wsBadUrl, wsBadWcfUrl).any { it.isBlank() }) {
                environment.banqueConfig.copy()
            } else {
                environment.banqueConfig.copy(
                    wsBadUrl = wsBadUrl,
                    wsBadWcfUrl = wsBadWcfUrl
                )
            }

        // Both configs were copied from the environment read at the start of this method and are
        // written back together in one copy.
        configuration.environment = configuration.environment.copy(
            coreConfig = coreConfig,
            banqueConfig = banqueConfig
        )

        // Kameleoon
        val kameleoonConfig = environment.externalConfig.kameleoonConfig
        // Lookups lowercase the key first, so this reads "urlkeys/kameleoonurlkey"; if it is
        // missing, the check fails after the environment has already been replaced.
        val kameleoonUrl = map["urlKeys/kameleoonUrlKey".lowercase()]
        checkNotNull(kameleoonUrl) { "Kameleoon url is required" }

        // Set in place on the existing kameleoon config object rather than through a copy.
        kameleoonConfig.serverUrl = kameleoonUrl
    }

    /**
     * The steps run synchronously inside map, and ignoreElement discards the Unit result so the
     * Completable completes once they all succeed. Topic settings go first so that a missing
     * required value aborts before flags, URLs or banks change.
     */
    private fun processParameters(bapiSingle: Single<DigitalParameterBapi>): Completable {
        return bapiSingle
            .map { bapiParams ->
                val map = bapiParams.getParameterMap()

                applyTopicSettings(bapiParams, map)
                applyEnabledFlags(map)
                applyTechnicalParameters(map)

                applyUrls(map)

                applyBankList(bapiParams)

                runCustomParsers(bapiParams)
            }
            .ignoreElement()
    }

    private fun applyEnabledFlags(map: Map<String, String>) {
        if (configuration.isFeatureFlippingEnabled()) {

            val modules = configuration.modules

            modules.forEach { module ->
                module.getFeatures()
                    .filter { it.title != null }
                    .forEach { feature ->
                        val key = feature.title?.lowercase()
                        // Features with no entry in the map keep their current state.
                        val enabled = map[key] ?: return@forEach
                        // Only the exact value "ON" enables a feature; any other value, such as
                        // "on" or "OFF", disables it.
                        module.setFeatureEnabled(feature, enabled == "ON")
                    }
            }
        }
    }

    private fun applyUrls(map: Map<String, String>) {
        if (configuration.hasFeature(DigitalFeature.URLS)) {
            val environment = configuration.environment

            environment
                .getRouteKeys()
                .filter { it.getText() != null }
                .map { enum ->
                    val key = "urlKeys/${enum.getText()}".lowercase()
                    // For a route whose text is "Login", this looks up "urlkeys/login".
                    val value = map[key]

                    (enum to value)
                }.filter {
                    // Routes with no value are dropped, so updateRoutes receives only the routes
                    // that were found in the map.
                    it.second != null
                }.associate {
                    it.first to it.second.orEmpty()
                }.let {
                    environment.updateRoutes(it)
                }
        }
    }

    private fun applyTechnicalParameters(map: Map<String, String>) {
        if (configuration.hasFeature(DigitalFeature.TECHNICAL_PARAMETERS)) {
            val modules = configuration.modules
            modules.forEach { module ->
                module.getTechnicalParamKeys()
                    .filter { it.getText() != null }
                    .forEach { param ->
                        val key = param.getText()?.lowercase()
                        val value = map[key]
                        // Parameters absent from the map are left untouched rather than cleared.
                        if (value != null) {
                            module.putTechnicalParam(param, value)
                        }
                    }
            }
        }
    }

    fun addListeners(vararg parsers: DigitalParameterListener) {
        // Listeners are called in the order they were registered.
        this.parsers.addAll(parsers)
    }

    /**
     * Get cached Digital parameters, ignoring errors, and update app modules
     */
    fun refreshDigitalParameters(): Completable {
        // Errors from the cache read or from any apply step, including the required-value checks,
        // are completed silently, and steps applied before the failure stay applied.
        return runIfEnabled {
            processParameters(digitalParameterRepository.getCachedDigitalParams())
                .onErrorComplete()
        }
    }

    /**
     * Get all Digital parameters and update app modules
     */
    fun loadDigitalParameters(): Completable {
        return runIfEnabled {
            // Unlike the refresh path, any fetch or apply error here reaches the subscriber.
            processParameters(digitalParameterRepository.getAllDigitalParams())
        }
    }
}
