/*
 * Fetches card content (benefits, FAQ, fraud-center information, insurance and Visa promo
 * benefits) from dataSource. Each method builds its URI through router from a CardUrlKey plus
 * optional path arguments. It then passes a Jackson TypeReference so the response is decoded into
 * the matching Bapi model, and logs the route through Timber. Every fetch except the FAQ one wraps
 * the resulting Single with cached under a CardCarouselTab key. No method sends query or extra
 * parameters, since both lists are always empty.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.card.FaqBapi
import fr.lantabex.pulsar.comm.bapi.model.card.InsuranceAndAssistanceBapi
import fr.lantabex.pulsar.comm.bapi.model.card.InsuranceBapi
import fr.lantabex.pulsar.comm.bapi.model.card.promobenefits.VisaPromoBenefitsItemsBapi
import fr.lantabex.pulsar.comm.ria.model.fraudcenter.FraudCenterInformationItemsBapi
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

/**
 * Card resource.
 */
class CardResource(
        cacheManager: ResourceRegistry,
        router: Router, dataSource: CallbackRequest
) : CachedResourceRepository<RestStatusAware>(cacheManager, router, dataSource) {

    /**
     * Requests the CARD_INSURANCE route for the given file, decoded as InsuranceAndAssistanceBapi.
     * fetchInsuranceAndAssistance uses the same route and result type but is keyed
     * INSURANCE_AND_ASSISTANCE instead of BENEFITS.
     */
    fun fetchBenefits(file: String): Single<InsuranceAndAssistanceBapi> {
        val route = CardUrlKey.CARD_INSURANCE
        val args = arrayOf<Any>(file)
        val params = emptyList<Pair<String, String>>()
        val extraParams = emptyList<Pair<String, String>>()
        val single = dataSource.getResource(router.buildUri(route, *args), InsuranceAndAssistanceType(), params, extraParams)
        // The log prints the route key and the params, not the built URI, so the file argument
        // never appears in it.
        Timber.d("Get resource for uri $route with params $params. Return type is ${InsuranceAndAssistanceLogType().type}")
        return single.cached(CardCarouselTab.BENEFITS)
    }

    /**
     * Appends .json to the topic, so topic "cards" becomes the path argument "cards.json". The
     * Single is returned without the cached wrapper.
     */
    fun fetchFaq(topic: String): Single<FaqBapi> {
        val route = CardUrlKey.CARD_FAQ_TOPIC
        val args = arrayOf<Any>("$topic.json")
        val params = emptyList<Pair<String, String>>()
        val extraParams = emptyList<Pair<String, String>>()
        val single = dataSource.getResource(router.buildUri(route, *args), FaqType(), params, extraParams)
        Timber.d("Get resource for uri $route with params $params. Return type is ${FaqLogType().type}")
        return single
    }

    /**
     * Takes no arguments, so buildUri receives the DOUBT_REMOVAL route with an empty vararg.
     */
    fun fetchFraudCenterInfo(): Single<FraudCenterInformationItemsBapi> {
        val route = CardUrlKey.DOUBT_REMOVAL
        val args = arrayOf<Any>()
        val params = emptyList<Pair<String, String>>()
        val extraParams = emptyList<Pair<String, String>>()
        val single = dataSource.getResource(router.buildUri(route, *args), FraudCenterInfoType(), params, extraParams)
        Timber.d("Get resource for uri $route with params $params. Return type is ${FraudCenterInfoLogType().type}")
        return single.cached(CardCarouselTab.FRAUD_CENTER_INFO)
    }

    /**
     * Same CARD_INSURANCE route as fetchBenefits, but the response is decoded as InsuranceBapi and
     * keyed INSURANCE.
     */
    fun fetchInsurance(file: String): Single<InsuranceBapi> {
        val route = CardUrlKey.CARD_INSURANCE
        val args = arrayOf<Any>(file)
        val params = emptyList<Pair<String, String>>()
        val extraParams = emptyList<Pair<String, String>>()
        val single = dataSource.getResource(router.buildUri(route, *args), InsuranceType(), params, extraParams)
        Timber.d("Get resource for uri $route with params $params. Return type is ${InsuranceLogType().type}")
        return single.cached(CardCarouselTab.INSURANCE)
    }

    /**
     * Differs from fetchBenefits only in its TypeReference classes and its cache key.
     */
    fun fetchInsuranceAndAssistance(file: String): Single<InsuranceAndAssistanceBapi> {
        val route = CardUrlKey.CARD_INSURANCE
        val args = arrayOf<Any>(file)
        val params = emptyList<Pair<String, String>>()
        val extraParams = emptyList<Pair<String, String>>()
        val single = dataSource.getResource(router.buildUri(route, *args), InsuranceAndAssistanceFileType(), params, extraParams)
        Timber.d("Get resource for uri $route with params $params. Return type is ${InsuranceAndAssistanceFileLogType().type}")
        return single.cached(CardCarouselTab.INSURANCE_AND_ASSISTANCE)
    }

    /**
     * The file argument fills the CARD_VISA_PROMO_BENEFITS route, and the response is decoded into
     * a VisaPromoBenefitsItemsBapi.
     */
    fun fetchVisaPromoBenefits(file: String): Single<VisaPromoBenefitsItemsBapi> {
        val route = CardUrlKey.CARD_VISA_PROMO_BENEFITS
        val args = arrayOf<Any>(file)
        val params = emptyList<Pair<String, String>>()
        val extraParams = emptyList<Pair<String, String>>()
        val single = dataSource.getResource(router.buildUri(route, *args), VisaPromoBenefitsType(), params, extraParams)
        Timber.d("Get resource for uri $route with params $params. Return type is ${VisaPromoBenefitsLogType().type}")
        return single.cached(CardCarouselTab.VISA_PROMO_BENEFITS)
    }

    /**
     * Each empty subclass fixes its generic argument so TypeReference can expose the full type at
     * runtime. In every pair, the first class drives decoding and the Log class is only created to
     * print that type in the Timber line.
     */
    internal class InsuranceAndAssistanceType : TypeReference<InsuranceAndAssistanceBapi>()
    internal class InsuranceAndAssistanceLogType : TypeReference<InsuranceAndAssistanceBapi>()

    internal class FaqType : TypeReference<FaqBapi>()
    internal class FaqLogType : TypeReference<FaqBapi>()

    internal class FraudCenterInfoType : TypeReference<FraudCenterInformationItemsBapi>()
    internal class FraudCenterInfoLogType : TypeReference<FraudCenterInformationItemsBapi>()

    internal class InsuranceType : TypeReference<InsuranceBapi>()
    internal class InsuranceLogType : TypeReference<InsuranceBapi>()

    internal class InsuranceAndAssistanceFileType : TypeReference<InsuranceAndAssistanceBapi>()
    internal class InsuranceAndAssistanceFileLogType : TypeReference<InsuranceAndAssistanceBapi>()

    internal class VisaPromoBenefitsType : TypeReference<VisaPromoBenefitsItemsBapi>()
    internal class VisaPromoBenefitsLogType : TypeReference<VisaPromoBenefitsItemsBapi>()
}
