package fr.lantabex.pulsar.comm.promo.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * Promo response data.
 */
data class PromoDto @JsonCreator constructor(
        @get:JsonProperty("native_ad_app") @JsonProperty("native_ad_app") val nativeAd: List<PromoNativeAdDto>?,
        @get:JsonProperty("page_de_news_app") @JsonProperty("page_de_news_app") val news: List<PromoNewsDto>?,
        @get:JsonProperty("nouveaute_app") @JsonProperty("nouveaute_app") val newsAndTips: List<PromoNewsAndTipsDto>?
) : HalResource()
