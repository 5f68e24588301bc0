/*
 * Turns news-and-tips entities into display items and sends their analytics tags. buildPromos
 * drops entities whose deep link the DeepLinkParser rejects, then sorts and converts the rest.
 * refreshNews converts every entity without filtering and hands the items to the inherited
 * setItems. Both tagging methods build their values through PromoFormatter.
 */
package fr.lantabex.pulsar.promo.domain.usecase

import unnamed.AnalyticsTagger
import unnamed.DeepLinkParser
import unnamed.ItemsHolder
import unnamed.PromoItem
import unnamed.PromoNewsAndTipsEntity
import fr.lantabex.pulsar.promo.utils.PromoFormatter

class NewsAndTipsPromoUseCase(
    private val deepLinkHandler: DeepLinkParser,
    private val tagManager: AnalyticsTagger,
    private val tagHelper: PromoFormatter,
) : ItemsHolder<PromoNewsAndTipsEntity, PromoFeature.NewsAndTips, PromoItem.PromoNewsAndTips>() {

    override fun buildPromos(
        entities: List<PromoNewsAndTipsEntity>,
        feature: PromoFeature.NewsAndTips
    ): List<PromoItem.PromoNewsAndTips> {
        // Shadows the parameter, so the rest of the method only sees the filtered, sorted
        // entities.
        val entities = entities
            .filter { it.hasNoDeepLinkOrCanHandle() }
            .sortedWith(sortComparator)
        // An entity whose PromoItem constructor throws is dropped, so the result can be shorter
        // than the filtered list.
        return entities.mapNotNull { try { PromoItem.PromoNewsAndTips(it) } catch (e: Exception) {
            null
        } }
    }

    override fun handlePromoImpression(
        feature: PromoFeature.NewsAndTips,
        promo: PromoItem.PromoNewsAndTips,
        loadedPromos: List<PromoItem.PromoNewsAndTips>,
    ) {
        // Sent as a click event for one promo: vignetteListe holds only that promo's key, while
        // vignetteListe3 comes from the whole loaded list.
        tagManager.tag(
            "nouveautesetastuces_application_Clickevent_clicbanniere",
            "vignetteListe" to tagHelper.toKeysString(listOf(promo)),
            "vignetteListe3" to tagHelper.getFirstPromoCode(loadedPromos),
            "vignetteNom" to tagHelper.toKey(promo)
        )
    }

    override fun sendPageLoadTag(
        feature: PromoFeature.NewsAndTips,
        loadedPromos: List<PromoItem.PromoNewsAndTips>,
        vararg arguments: Pair<String, String>,
    ) {
        if (loadedPromos.isNotEmpty()) {
            tagManager.tag(
                "nouveautesetastuces_application_Pageload_affichagebanniere",
                "vignetteListe" to tagHelper.toKeysString(loadedPromos),
                "vignetteListe3" to tagHelper.getFirstPromoCode(loadedPromos)
            )
        } else {
            // With nothing loaded, the same page-load tag goes out with no parameters.
            tagManager.tag("nouveautesetastuces_application_Pageload_affichagebanniere")
        }
    }

    override fun refreshNews(
        entities: List<PromoNewsAndTipsEntity>,
        feature: PromoFeature.NewsAndTips
    ): List<PromoNewsAndTipsEntity> {
        // Unlike buildPromos, no deep-link filter or sort applies here, and the input list is
        // returned as received.
        setItems(entities.mapNotNull { try {
            PromoItem.PromoNewsAndTips(it)
        } catch (e: Exception) {
            null
        } })
        return entities
    }

    private fun PromoNewsAndTipsEntity.hasNoDeepLinkOrCanHandle(): Boolean {
        val deepLink = this.deepLinkId
        return deepLink.isNullOrBlank() || deepLinkHandler.canHandle(deepLink)
    }

    /**
     * Tri par priorité décroissante, puis par date décroissante
     */
    private val sortComparator = Comparator<PromoNewsAndTipsEntity> { first, second ->
        if (first.priority == second.priority) {
            (second.expiryDate).compareTo(first.expiryDate)
        } else {
            // Subtraction gives descending priority: first = 3 and second = 1 yield 1 - 3 = -2, so
            // the priority-3 entity sorts ahead. Equal priorities fall back to the reversed
            // expiryDate comparison.
            second.priority - first.priority
        }
    }

    override fun trackPromo(promo: PromoItem.PromoNewsAndTips) {
    }
}
