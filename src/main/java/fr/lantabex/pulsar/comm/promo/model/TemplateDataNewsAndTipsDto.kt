/*
 * Holds one news-and-tips template entry exchanged as JSON through Jackson. Each property is bound
 * to an explicit JSON key, often longer than the Kotlin name, in both directions. Every field is
 * nullable, so a payload that leaves a key out can still be turned into an object.
 */
package fr.lantabex.pulsar.comm.promo.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class TemplateDataNewsAndTipsDto @JsonCreator constructor(
    @JsonProperty("priority") @get:JsonProperty("priority") val priority: Int?,
    @JsonProperty("nouveaute_app_title") @get:JsonProperty("nouveaute_app_title") val title: String?,
    @JsonProperty("nouveaute_app_picto") @get:JsonProperty("nouveaute_app_picto") val picto: String?,
    @JsonProperty("nouveaute_app_image") @get:JsonProperty("nouveaute_app_image") val image: String?,
    @JsonProperty("nouveaute_app_description") @get:JsonProperty("nouveaute_app_description") val description: String?,
    @JsonProperty("nouveaute_app_cta") @get:JsonProperty("nouveaute_app_cta") val cta: String?,
    @JsonProperty("nouveaute_app_webview_title") @get:JsonProperty("nouveaute_app_webview_title") val webviewTitle: String?,
    @JsonProperty("nouveaute_app_url") @get:JsonProperty("nouveaute_app_url") val url: String?,
    @JsonProperty("nouveaute_app_deeplink") @get:JsonProperty("nouveaute_app_deeplink") val deeplink: String?,
    @JsonProperty("nouveaute_app_internal_url") @get:JsonProperty("nouveaute_app_internal_url") val isInternal: Boolean?,
    @JsonProperty("campaign_type") @get:JsonProperty("campaign_type") val ciblage: String?,
    @JsonProperty("category") @get:JsonProperty("category") val category: List<String>?,
    @JsonProperty("product_code") @get:JsonProperty("product_code") val productCode: String?
)
