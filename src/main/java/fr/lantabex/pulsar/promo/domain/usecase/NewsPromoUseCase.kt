/*
 * Filters, stores and tags news promos, using PromoCappingStorage for per-promo click and display
 * counts and for flush dates. buildPromos drops entities whose display or click capping is reached
 * or whose deep link cannot be handled, then sorts and converts the rest. refreshNews first
 * updates the stored flush dates and then stores every entity as an item. Button clicks and
 * dismissals raise the stored counts, and the page-load and click tags pick their identifier from
 * capping checks against those counts.
 */
package fr.lantabex.pulsar.promo.domain.usecase

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import unnamed.AnalyticsTagger
import unnamed.DeepLinkParser
import unnamed.FlushCapping
import unnamed.ButtonStyle
import unnamed.ItemsHolder
import unnamed.PromoCappingStorage
import unnamed.PromoEntityNews
import unnamed.PromoItem
import fr.lantabex.pulsar.promo.utils.PromoFormatter

class NewsPromoUseCase(
    private val promoNewsUserPreferences: PromoCappingStorage,
    private val deepLinkHandler: DeepLinkParser,
    private val tagManager: AnalyticsTagger,
    private val tagHelper: PromoFormatter
) : ItemsHolder<PromoEntityNews, PromoFeature.News, PromoItem.PromoNews>() {

    /**
     * The entity checks (see the private extensions below) pass displayCount as the storage key,
     * while the item checks further down pass promoId.
     */
    override fun buildPromos(entities: List<PromoEntityNews>, feature: PromoFeature.News): List<PromoItem.PromoNews> =
        entities.filter { !it.isEntityDisplayedToday() }
            .filter { !it.isDismissed() }
            .filter { it.hasNoContent() }
            .sortedWith(sortComparator)
            .mapNotNull {
                // A promo whose constructor throws is left out instead of failing the whole list.
                try {
                    PromoItem.PromoNews(it)
                } catch (e: Exception) {
                    null
                }
            }

    override fun refreshNews(entities: List<PromoEntityNews>, feature: PromoFeature.News):List<PromoEntityNews>{
            // Flush dates are updated before the items are stored; each key is the entity's
            // displayCount as text.
            markDisplayedDates(entities.map {it.displayCount.toString() to it.flushCapping})
            val promoCollection = entities.mapNotNull {
                try {
                    PromoItem.PromoNews(it)
                } catch (e: Exception) {
                    null
                }
            }
            setItems(promoCollection)
        return entities
    }

    override fun handlePromoImpression(feature: PromoFeature.News, promo: PromoItem.PromoNews,loadedPromos: List<PromoItem.PromoNews>) {
        // Only PRIMARY and SECONDARY count a click and send a tag, each with its own button value;
        // any other style does neither.
        when (feature.buttonStyle) {
            ButtonStyle.PRIMARY -> {
                promoNewsUserPreferences.incrementClickCount(promo.promoId)
                sendClickTag(promo,promo.primaryButton,loadedPromos)
            }

            ButtonStyle.SECONDARY -> {
                promoNewsUserPreferences.incrementClickCount(promo.promoId)
                sendClickTag(promo, promo.secondaryButton,loadedPromos)
            }

            else -> Unit
        }
    }

    override fun dismissPromo(promo: PromoItem.PromoNews) {
        // Dismissing raises the stored display count, not the click count.
        promoNewsUserPreferences.incrementDisplayCount(promo.promoId)
    }

    override fun isPromoDisplayable(promo: PromoItem.PromoNews):Boolean{
        // Returns the storage answer for a click limit of 1, so true means that limit is reached;
        // sendClickTag uses it to pick the capping click tag.
        return promoNewsUserPreferences.hasReachedClickCapping(promo.promoId, 1)
    }

    override fun isDisplayedToday(promo: PromoItem.PromoNews):Boolean{
        return promoNewsUserPreferences.hasReachedDisplayCapping(promo.promoId,promo.capping)
    }

    override fun sendPageLoadTag(
        feature: PromoFeature.News,
        loadedPromos: List<PromoItem.PromoNews>,
        vararg arguments: Pair<String, String>
    ) {
        if (loadedPromos.isNotEmpty()) {
            // The loaded promos are split by display capping. Example: three loaded promos, one at
            // its capping, give a capping tag listing one key and a page-load tag listing the
            // other two.
            val cappedPromos = loadedPromos.filter { isDisplayedToday(it) }
            val notCappedPromos = loadedPromos.filter { !isDisplayedToday(it) }

            if (cappedPromos.isNotEmpty()) {
                tagManager.tag(
                    "pagedenewscappingaffichage_application_Pageload_pagedenews",
                    "vignetteListe" to tagHelper.toKeysString(cappedPromos),
                    "vignetteListe3" to tagHelper.getFirstPromoCode(loadedPromos),
                )
            }
            if (notCappedPromos.isNotEmpty()) {
                tagManager.tag(
                    "pagedenews_application_Pageload_pagedenews",
                    "vignetteListe" to tagHelper.toKeysString(notCappedPromos),
                    "vignetteListe3" to tagHelper.getFirstPromoCode(loadedPromos),
                )
            } else {
                // Reached when no loaded promo is left uncapped, so the capping tag is followed by
                // a bare page-load tag.
                tagManager.tag("pagedenews_application_Pageload_pagedenews")
            }
        } else {
            tagManager.tag("pagedenews_application_Pageload_pagedenews")
        }
    }

    private fun PromoEntityNews.hasNoContent() =
        deepLinkId.isNullOrBlank() || deepLinkHandler.canHandle(deepLinkId)

    private fun PromoEntityNews.isDismissed() = promoNewsUserPreferences.hasReachedClickCapping(displayCount, 1)
    private fun PromoEntityNews.isEntityDisplayedToday() =
        promoNewsUserPreferences.hasReachedDisplayCapping(
            displayCount,
            capping
        )


    private fun sendClickTag(
        promo: PromoItem.PromoNews,
        label: String,
        loadedPromos: List<PromoItem.PromoNews>
    ) {
        val key = if (isPromoDisplayable(promo)) {
            "pagedenewscappingclick_application_Clickevent_pagedenews"
        } else {
            "pagedenews_application_Clickevent_pagedenews"
        }
        // label carries the primary or secondary button value chosen in handlePromoImpression, and
        // vignetteListe3 still comes from every loaded promo.
        tagManager.tag(
            key,
            "clic.libelle" to label,
            "custom.vignetteListe" to tagHelper.toKeysString(listOf(promo)),
            "custom.vignetteListe3" to tagHelper.getFirstPromoCode(loadedPromos),
            "custom.vignetteNom" to tagHelper.toKey(promo),
            customPrefix = "",
        )
    }

    /**
     * For each key, reads the stored flush date and asks the paired FlushCapping whether a flush
     * is due; if it is, stores today's local date in ISO yyyy-MM-dd form.
     */
    fun markDisplayedDates(items: List<Pair<String,FlushCapping>>){
        items.forEach { pair ->
            val key = pair.first
            pair.second.let {
                val before = promoNewsUserPreferences.getCappingFlushDate(key)
                // A stored value that fails ISO parsing becomes null, and that null is what
                // isFlushDue receives.
                val beforeDate = try {
                    LocalDate.parse(before, DateTimeFormatter.ISO_LOCAL_DATE)
                } catch (e: Exception) {
                    null
                }
                if (it.isFlushDue(beforeDate)) {
                    val date = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)
                    promoNewsUserPreferences.saveCappingFlushDate(key, date)
                }
            }
        }
    }

    // Highest priority first; on equal priority, most recent date first.
    private val sortComparator = Comparator<PromoEntityNews> { n1, n2 ->
        return@Comparator if (n1.priority == n2.priority) {
            // The arguments are swapped, so later dates compare as smaller and come first.
            n2.date.compareTo(n1.date)
        } else {
            // Example: priorities 5 and 2 give 2 - 5 = -3, so n1 with priority 5 sorts first.
            n2.priority - n1.priority
        }
    }

    companion object
}
