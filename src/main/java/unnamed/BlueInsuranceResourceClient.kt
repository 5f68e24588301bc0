/*
 * Calls an insurance REST service through the inherited data source and router for three requests:
 * product eligibility, simulation search and an SJR token. Each public method builds a request
 * body from its arguments, posts it with postResource, and reduces the reply through one of the
 * private Function objects. Eligibility and simulation results pass through cached, and
 * invalidateCache drops an entry by key. Token requests are not cached.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.HalEmbeddedResourceWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.HalResourceListWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.ShortIdentifierWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.eligibilityproduct.EligibilityProductClientWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.eligibilityproduct.EligibilityProductEnum
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.eligibilityproduct.EligibilityProductRequestWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.eligibilityproduct.EligibilityProductResponseWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.eligibilityproduct.EligibilityProductTypeEnum
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.insurance.InsuranceIdentifierClientBlueWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.insurance.InsuranceSimulationBlueWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.insurance.InsuranceSimulationsRequestBlueWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.insurance.InsuranceSimulationsResponseBlueWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.insurance.InsuranceStateTypeContractBlueWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.insurance.InsuranceStateTypeScenarioBlueWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.jetonreroutage.JetonReroutageSjrRequestBlueWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.jetonreroutage.JetonReroutageSjrResponseBlueWapi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class BlueInsuranceResourceClient(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: RestResourceClient<RestStatusAware>
) : CachedResourceRepository<RestStatusAware>(cacheManager, router, dataSource) {

    /**
     * Drops the resource cached under the key, so the next read goes back to the service.
     */
    fun invalidateCache(key: SessionState) = invalidate(key)


    /**
     * Emits true when any returned item has a global eligibility status equal to ELIGIBLE. Emits
     * false when the embedded list is empty.
     */
    fun checkEligibility(
        bankId: String,
        trackingId: String,
        offerId: String,
        productId: String
    ): Single<Boolean> {
        // The sale and business codes come from the enum. The client list always holds exactly one
        // entry, built from bankId and trackingId.
        val request = EligibilityProductRequestWapi(
            CodeLabelTypeWapi(EligibilityProductTypeEnum.CODE_AFFAIRE.code, type = EligibilityProductTypeEnum.TYPE_AFFAIRE.code),
            CodeLabelTypeWapi(EligibilityProductTypeEnum.CODE_VENTE.code, type = EligibilityProductTypeEnum.TYPE_VENTE.code),
            listOf(
                EligibilityProductClientWapi(ShortIdentifierWapi(bankId, trackingId))
            )
        )
        // For bank "B", tracking "T" and offer "O", the path is resolved with "B-T" and the pairs
        // sent are idOffreDistri="B-O" and idProduitDistri set to productId. cached is applied
        // before map, so the raw HAL reply is what is cached and the Boolean is derived from it
        // again on each read. The cache key carries all four arguments.
        return dataSource.postResource(
                router.resolve(ModuleCode.ELIGIBILITY_PRODUCT, "$bankId-$trackingId"),
                object : TypeReference<HalEmbeddedResourceWapi<HalResourceListWapi<EligibilityProductResponseWapi>>>() {},
                request,
                listOf("idOffreDistri" to "$bankId-$offerId", "idProduitDistri" to productId),
                listOf()
            ).cached(
            InsuranceEligibilityKey(bankId, trackingId, offerId, productId)
        ).map(EligibleStatusMapper)
    }

    private fun buildContractState(code: String) : InsuranceStateTypeContractBlueWapi {
        return InsuranceStateTypeContractBlueWapi(
            CodeLabelTypeWapi(
                code,
                type = "typeEtatElementContrat"
            )
        )
    }

    // Contract state codes 1 to 13, state 7 excluded
    private fun buildContractStates() : List<InsuranceStateTypeContractBlueWapi> {
        // Gives twelve states: 1 through 13, with 7 removed.
        return (1..13)
            .filter { it != 7 }
            .map { buildContractState(it.twoDigits()) }
    }

    /**
     * Either id may be null, and both are passed as they are into the identifier.
     */
    fun searchSimulations(bankId: String?, trackingId: String?): Single<List<InsuranceSimulationBlueWapi>> {
        // The body filters by the twelve contract states and by the single scenario state code
        // "01".
        val request = InsuranceSimulationsRequestBlueWapi(
            listOf(
                InsuranceIdentifierClientBlueWapi(ShortIdentifierWapi(bankId, trackingId))
            ),
            buildContractStates(),
            listOf(
                InsuranceStateTypeScenarioBlueWapi(
                    CodeLabelTypeWapi(
                        "01",
                        type = "typeEtatScenario"
                    )
                )
            )
        )

        // The search path takes no id and no extra pairs; the ids travel only in the body.
        val simulations = dataSource.postResource(
            router.resolve(ModuleCode.SEARCH),
            object : TypeReference<InsuranceSimulationsResponseBlueWapi>() {},
            request,
            listOf(),
            listOf()
        ).map(SimulationsExtractor)
        // map runs before cached here, so the extracted list is cached rather than the raw
        // response.
        return simulations.cached(WapiCacheKey.BLUE_INSURANCE_SIMULATION)
    }

    fun requestSjrToken(jetonReroutageSjrRequestBlueWapi: JetonReroutageSjrRequestBlueWapi): Single<String> {
        // Each call posts again, since the result does not pass through cached.
        return dataSource.postResource(
            router.resolve(ModuleCode.SJR),
            object : TypeReference<JetonReroutageSjrResponseBlueWapi>() {},
            jetonReroutageSjrRequestBlueWapi,
            listOf(),
            listOf()
        ).map(JetonExtractor)
    }

    private object SimulationsExtractor: Function<InsuranceSimulationsResponseBlueWapi, List<InsuranceSimulationBlueWapi>> {
        override fun apply(
            it: InsuranceSimulationsResponseBlueWapi
        ): List<InsuranceSimulationBlueWapi> {
            // A reply with no simulations field gives an empty list instead of a null.
            return it.simulations ?: emptyList()
        }
    }

    private object JetonExtractor: Function<JetonReroutageSjrResponseBlueWapi, String> {
        override fun apply(it: JetonReroutageSjrResponseBlueWapi): String {
            // A missing token becomes an empty string, so callers must check for "" rather than
            // null.
            return it.jeton.orEmpty()
        }
    }

    private object EligibleStatusMapper : Function<HalEmbeddedResourceWapi<HalResourceListWapi<EligibilityProductResponseWapi>>, Boolean> {
        override fun apply(list: HalEmbeddedResourceWapi<HalResourceListWapi<EligibilityProductResponseWapi>>): Boolean {
            // A reply without the embedded block throws here, which fails the Single. A status
            // with a null code never matches.
            return list.embedded!!.items.any { it.statutEligibiliteGlobal?.code == EligibilityProductEnum.ELIGIBLE.code }
        }
    }

    companion object
}
