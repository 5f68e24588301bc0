/*
 * Maps raw target strings to short tag values, matching exactly; null or unmatched input falls
 * back to UNKNOWN.
 */
package fr.lantabex.pulsar.promo.utils

enum class PromoTarget(private val target: String, val tagValue: String) {
    ONE_TO_ONE("one-to-one", "P"),
    ONE_TO_MANY("one-to-many", "S"),
    G("G", "G"),
    UNKNOWN("", "");

    companion object {
        fun fromTarget(target: String?) = values().firstOrNull { it.target == target } ?: UNKNOWN
    }
}
