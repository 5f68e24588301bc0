package fr.lantabex.pulsar.promo.domain.usecase

import unnamed.formatParamFromAll
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.DeepLinkParser
import unnamed.FlushCapping
import unnamed.ItemsHolder
import unnamed.LastClearCappingKey
import unnamed.PromoCache
import unnamed.PromoItem
import unnamed.PromoNativeAd
import unnamed.PromoPosition
import unnamed.PromoSubFeature
import fr.lantabex.pulsar.promo.utils.PromoFormatter

class NativeAdPromoUseCase(
    private val pulsarConf: AppConfiguration,
    private val promoUserPreferences: PromoCache,
    private val deepLinkHandler: DeepLinkParser,
    private val tagManager: AnalyticsTagger,
    private val tagHelper: PromoFormatter,
) : ItemsHolder<PromoNativeAd, PromoFeature.PromoFeatureNativeAd, PromoItem.Promo>() {

    private fun isInSubFeature(promo: PromoItem.Promo, subFeature: PromoSubFeature): Boolean {
        return promo.position.any { PromoPosition.fromString(it)?.subFeature == subFeature }
    }

    private fun PromoNativeAd.containsSubFeature(subFeature: PromoSubFeature): Boolean {
        return positions.any { it.subFeature == subFeature }
    }

    private fun PromoNativeAd.withoutPosition(position: PromoPosition): PromoNativeAd {
        return this.copy(positions = positions.filterNot { it.value == position.value })
    }

    fun markDisplayedDates(items: List<Pair<String, FlushCapping>>) {
        items.forEach {
            val entityKind = it.first
            // Any failure to read the stored date, including an absent value, becomes null, and
            // shouldFlush then decides from null alone.
            val lastFlushDate = try {
                LocalDate.parse(promoUserPreferences.getFlushDate(entityKind), DateTimeFormatter.ISO_LOCAL_DATE)
            } catch (e: Exception) {
                null
            }
            if (it.second.shouldFlush(lastFlushDate)) {
                // Stored in the same ISO format that is parsed above, so the next call can read it
                // back.
                val date = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)
                promoUserPreferences.resetCapping(entityKind, date)
            }
        }
    }

    override fun buildPromos(entities: List<PromoNativeAd>, feature: PromoFeature.PromoFeatureNativeAd): List<PromoItem.Promo> {
        val promos = entities
            .filter { it.containsSubFeature(feature.subFeature) }
            .filter { !it.isDismissed && !it.isEntityDisplayedToday && it.hasNoContent() }
            .sortedWith(sortComparator)
            .toMutableList()

        // Every remaining entity has at least one position matching the sub-feature, so
        // first.positions[0] always exists.
        val first = promos.firstOrNull()
        // La seconde promo doit avoir une autre position que la première, qui lui est retirée
        val second = if (first != null) {
            val firstPosition = first.positions[0]
            // First is removed so it cannot also be picked as the second promo.
            promos.remove(first)
            // The second keeps only its other positions. For example, if first has [A, B] and the
            // candidate has [A, C], the second becomes [C].
            promos.firstOrNull { it.hasPositionOtherThan(firstPosition) }?.withoutPosition(firstPosition)
        } else {
            null
        }
        // Entities that fail conversion are dropped, so the result holds zero, one or two promos.
        return listOfNotNull(first, second).mapNotNull {
            try {
                PromoItem.Promo(it)
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun handlePromoImpression(
        feature: PromoFeature.PromoFeatureNativeAd,
        promo: PromoItem.Promo,
        loadedPromos: List<PromoItem.Promo>
    ) {
        // The count goes up before the capping check below, so the tag choice already includes
        // this click.
        promoUserPreferences.incrementClickCount(promo.promoId)
        val promos = loadedPromos.filter { isInSubFeature(it, feature.subFeature) }

        tagManager.tag(
            if (isPromoDisplayable(promo)) feature.idClickCapped else feature.idClickNoCapped,
            "vignetteListe" to tagHelper.toKeysString(listOf(promo)),
            "vignetteListe3" to tagHelper.getFirstPromoCode(promos),
            "vignetteNom" to tagHelper.toKey(promo)
        )
    }

    override fun dismissPromo(promo: PromoItem.Promo) {
        promoUserPreferences.incrementDisplayCount(promo.promoId)
    }

    override fun isPromoDisplayable(promo: PromoItem.Promo): Boolean {
        return promoUserPreferences.isClickCapped(promo.promoId, promo.clickCapping)
    }

    override fun isDisplayedToday(promo: PromoItem.Promo): Boolean {
        return promoUserPreferences.isDisplayCapped(promo.promoId, promo.displayCapping)
    }

    override fun sendPageLoadTag(
        feature: PromoFeature.PromoFeatureNativeAd,
        loadedPromos: List<PromoItem.Promo>,
        vararg arguments: Pair<String, String>
    ) {
        // Only promos whose positions map to this sub-feature are considered. vignetteListe3 is
        // always computed from that whole list, not from either half.
        val promos = loadedPromos.filter { isInSubFeature(it, feature.subFeature) }
        val displayable = promos.filter { isDisplayedToday(it) }
        val notDisplayable = promos.filter { !isDisplayedToday(it) }
        if (displayable.isNotEmpty()) {
            val tagArgs = arguments.toMutableList().apply {
                add("vignetteListe" to tagHelper.toKeysString(displayable))
                add("vignetteListe3" to tagHelper.getFirstPromoCode(promos))
            }
            tagManager.tag(feature.idDisplayCapped, *tagArgs.toTypedArray())
        }
        if (notDisplayable.isNotEmpty()) {
            val tagArgs = arguments.toMutableList().apply {
                add("vignetteListe" to tagHelper.toKeysString(notDisplayable))
                add("vignetteListe3" to tagHelper.getFirstPromoCode(promos))
            }
            // idDisplayNoCapped is sent exactly once per call. It carries the list keys only when
            // some promo is not display-capped, and otherwise only the caller's arguments.
            tagManager.tag(feature.idDisplayNoCapped, *tagArgs.toTypedArray())
        } else {
            tagManager.tag(feature.idDisplayNoCapped, *arguments)
        }
    }

    override fun refreshNews(entities: List<PromoNativeAd>, feature: PromoFeature.PromoFeatureNativeAd): List<PromoNativeAd> {
        val lastKey = pulsarConf.formatParamFromAll(LastClearCappingKey.LAST_CLEAR_CAPPING)
        val entityKinds = entities.map { it.promoEntity.id.toString() }
        // Cleaning runs first, so the flush dates read next come from the cleaned cache.
        promoUserPreferences.cleanCache(lastKey, entityKinds)
        markDisplayedDates(entities.map { it.entityKind.toString() to it.flushCapping })
        // Failed conversions are left out of the items, but the returned list still holds every
        // entity.
        setItems(entities.mapNotNull { try {
                PromoItem.Promo(it)
            } catch (e: Exception) {
                null
            }
        })
        return entities
    }
    private fun PromoNativeAd.hasPositionOtherThan(position: PromoPosition): Boolean {
        return positions.any { it != position }
    }

    private fun PromoNativeAd.hasNoContent(): Boolean {
        val deepLink = this.deepLinkId
        // Entities whose deep link cannot be handled are excluded from buildPromos.
        return deepLink.isNullOrBlank() || deepLinkHandler.canHandle(deepLink)
    }

    /**
     * Tri par priorité décroissante, puis par date décroissante
     */
    private val sortComparator = Comparator<PromoNativeAd> { first, second ->
        if (first.priority == second.priority) {
            second.lastUpdate.compareTo(first.lastUpdate)
        } else {
            // Priorities 3 and 1 give 1 - 3 = -2, so priority 3 sorts first. Equal priorities put
            // the later lastUpdate first.
            second.priority - first.priority
        }
    }

    private val PromoNativeAd.isEntityDisplayedToday
        get() = promoUserPreferences.isClickCapped(entityKind, clickCapping)
    private val PromoNativeAd.isDismissed
        get() = promoUserPreferences.isDisplayCapped(entityKind, displayCapping)
}
