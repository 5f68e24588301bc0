/*
 * Describes which news section a promo use case serves. Each variant returns its fixed NewsSection
 * from section(), and News and the native-ad variant also carry settings.
 */
package fr.lantabex.pulsar.promo.domain.usecase

import unnamed.ButtonStyle
import unnamed.NewsSection
import unnamed.PromoSubFeature

interface PromoFeature {
    fun section(): NewsSection

    /**
     * Identifiants de tag envoyés à l'affichage et au clic, selon que le capping est atteint ou non.
     */
    data class PromoFeatureNativeAd(
        val subFeature: PromoSubFeature = PromoSubFeature.DEFAULT,
        val idDisplayNoCapped: String = "",
        val idDisplayCapped: String = "",
        val idClickNoCapped: String = "",
        val idClickCapped: String = "",
    ) : PromoFeature {
        override fun section(): NewsSection {
            return NewsSection.NATIVE_AD
        }
    }

    /**
     * Has no settings, so a single shared instance serves every use.
     */
    object NewsAndTips : PromoFeature {
        override fun section(): NewsSection {
            return NewsSection.NEWS_AND_TIPS
        }
    }

    /**
     * NewsPromoUseCase reads buttonStyle to decide which button value is tagged and whether a
     * click is counted; DEFAULT does neither.
     */
    data class News(val buttonStyle: ButtonStyle = ButtonStyle.DEFAULT) : PromoFeature {
        override fun section(): NewsSection {
            return NewsSection.NEWS
        }

    }
}
