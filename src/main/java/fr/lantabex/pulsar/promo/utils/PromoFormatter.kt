/*
 * Turns promo items into bracketed, pipe-separated keys. Each PromoItem subtype is first mapped to
 * a common PromoDataHelper, and buildKey then renders its ten fields in a fixed order.
 * toKeysString joins several keys with semicolons. getFirstPromoCode reads bpceCRM from the first
 * item only.
 */
package fr.lantabex.pulsar.promo.utils

import unnamed.PromoItem

class PromoFormatter {

    /**
     * Lists render as "[a - b]", and an empty list renders as "[]". A capping equal to
     * Int.MAX_VALUE, the helper default, renders as empty brackets. For example, displayCapping 3
     * with no clickCapping gives "[3]|[]".
     */
    private fun buildKey(promoDataHelper: PromoDataHelper): String =
        with(promoDataHelper) {
            listOf(
                "[$name]",
                "[$id]",
                category.joinToString(" - ", "[", "]"),
                position.joinToString(" - ", "[", "]"),
                "[$priority]",
                "["+(if (displayCapping != Int.MAX_VALUE) displayCapping.toString() else "")+"]",
                "["+(if (clickCapping != Int.MAX_VALUE) clickCapping.toString() else "")+"]",
                "[$target]",
                "[$mobileSegment]",
                "[$productCode]"
            ).joinToString("|")
        }

    /**
     * Only Promo maps its raw target through PromoTarget to a tag value and supplies both
     * cappings. The news variants use a fixed position label and pass target unchanged.
     */
    private fun PromoItem.toDataHelper(): PromoDataHelper =
        when (this) {
            is PromoItem.Promo -> {
                PromoDataHelper(
                    name = name,
                    id = promoId,
                    category = category,
                    position = position,
                    priority = priority,
                    displayCapping = displayCapping,
                    clickCapping = clickCapping,
                    target = PromoTarget.fromTarget(target).tagValue,
                    mobileSegment = mobileSegment,
                    productCode = productCode
                )
            }
            is PromoItem.PromoNews -> {
                // Only a display capping is given, so clickCapping keeps its default and renders
                // empty.
                PromoDataHelper(
                    name = name,
                    id = promoId,
                    category = category,
                    position = listOf("page_de_news_app"),
                    priority = priority,
                    displayCapping = capping,
                    target = target,
                    mobileSegment = mobileSegment,
                    productCode = productCode
                )
            }
            is PromoItem.PromoNewsAndTips -> {
                // Neither capping is given, so both render as empty brackets.
                PromoDataHelper(
                    name = name,
                    id = promoId,
                    category = category,
                    position = listOf("nouveaute_app"),
                    priority = priority,
                    target = target,
                    mobileSegment = mobileSegment,
                    productCode = productCode
                )
            }
        }

    fun toKey(promo: PromoItem): String = buildKey(promo.toDataHelper())

    /**
     * An empty list yields an empty string, and no trailing separator is added.
     */
    fun toKeysString(promos: List<PromoItem>): String =
        promos.joinToString(";") { toKey(it) }

    fun getFirstPromoCode(
        promos: List<PromoItem>,
    ): String {
        // An empty list gives an empty string.
        return when (val first = promos.firstOrNull()) {
            is PromoItem.Promo -> {
                first.bpceCRM
            }
            is PromoItem.PromoNews -> {
                first.bpceCRM
            }
            is PromoItem.PromoNewsAndTips -> {
                first.bpceCRM
            }
            null -> {
                ""
            }
        }
    }

    private data class PromoDataHelper(
        val name: String,
        val id: Int,
        val category: List<String>,
        val position: List<String>,
        val priority: Int,
        val displayCapping: Int = Int.MAX_VALUE,
        val clickCapping: Int = Int.MAX_VALUE,
        val target: String,
        val mobileSegment: String,
        val productCode: String,
    )
    companion object
}
