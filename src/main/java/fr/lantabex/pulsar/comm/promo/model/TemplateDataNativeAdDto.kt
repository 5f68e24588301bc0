/*
 * Carries the template data of one native ad through JSON: display text, links, app positions,
 * category and distribution targeting, and display, click and frequency capping settings. Every
 * property is nullable, so a payload that lacks any of these keys still binds, and callers must
 * handle null for each one. Several Kotlin names differ from their JSON keys: for example
 * native_ad_url_internal_BPCE is read as the Boolean isInternal and native_ad_distribution as
 * ciblage.
 */
package fr.lantabex.pulsar.comm.promo.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * As a data class, two instances are equal only when all twenty properties match, the category and
 * position lists included.
 */
data class TemplateDataNativeAdDto
/**
 * Each parameter carries the same name on both the constructor and its getter, so reading and
 * writing use one key; a round trip keeps native_ad_title rather than emitting the Kotlin name
 * title.
 */
@JsonCreator
constructor(
    @JsonProperty("priority")
    @get:JsonProperty("priority")
    val priority: Int?,
    @JsonProperty("category")
    @get:JsonProperty("category")
    val category: List<String>?,
    @JsonProperty("product_code")
    @get:JsonProperty("product_code")
    val productCode: String?,
    @JsonProperty("native_ad_description")
    @get:JsonProperty("native_ad_description")
    val adDescription: String?,
    @JsonProperty("native_ad_title")
    @get:JsonProperty("native_ad_title")
    val title: String?,
    @JsonProperty("native_ad_cta")
    @get:JsonProperty("native_ad_cta")
    val action: String?,
    @JsonProperty("native_ad_url_desktop")
    @get:JsonProperty("native_ad_url_desktop")
    val url: String?,
    @JsonProperty("native_ad_url_internal_BPCE")
    @get:JsonProperty("native_ad_url_internal_BPCE")
    val isInternal: Boolean?,
    @JsonProperty("native_ad_webview_title_internal_BPCE")
    @get:JsonProperty("native_ad_webview_title_internal_BPCE")
    val webviewTitle: String?,
    @JsonProperty("native_ad_url_deeplink")
    @get:JsonProperty("native_ad_url_deeplink")
    val deeplink: String?,
    @JsonProperty("native_ad_legal")
    @get:JsonProperty("native_ad_legal")
    val legal: String?,
    @JsonProperty("native_ad_position_app")
    @get:JsonProperty("native_ad_position_app")
    val position: List<String>?,
    @JsonProperty("displayCapping")
    @get:JsonProperty("displayCapping")
    val displayCapping: Int?,
    @JsonProperty("clickCapping")
    @get:JsonProperty("clickCapping")
    val clickCapping: Int?,
    @JsonProperty("native_ad_distribution")
    @get:JsonProperty("native_ad_distribution")
    val ciblage: String?,
    @JsonProperty("segmentMobile")
    @get:JsonProperty("segmentMobile")
    val mobileSegment: String?,
    @JsonProperty("capping_frequency_type")
    @get:JsonProperty("capping_frequency_type")
    val cappingFrequencyType: String?,
    @JsonProperty("capping_frequency_duration")
    @get:JsonProperty("capping_frequency_duration")
    val cappingFrequencyDuration: Long?,
    @JsonProperty("capping_frequency_start")
    @get:JsonProperty("capping_frequency_start")
    val cappingFrequencyStart: String?,
    @JsonProperty("native_ad_legal_footer")
    @get:JsonProperty("native_ad_legal_footer")
    val legalFooter: String?

)
