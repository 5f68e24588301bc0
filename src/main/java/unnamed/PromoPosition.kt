package unnamed

/**
 * A place of a screen where a native ad shows, as the promo server names it ([value]), with the
 * group of places ([PromoSubFeature]) it belongs to. [familyCode] is the account family
 * ([AccountType.code]) whose synthesis section shows the ad: the server names the position by it.
 */
data class PromoPosition(val value: String, val subFeature: PromoSubFeature) {
    val familyCode: String get() = value

    companion object {
        /** The position the server names [value]; null for a blank one. */
        fun fromValue(value: String?): PromoPosition? =
            value?.trim()?.takeIf { it.isNotEmpty() }?.let {
                // The coach screens' positions name the coach; the others are the default group.
                PromoPosition(it, if (it.contains("coach", ignoreCase = true)) PromoSubFeature.COACH else PromoSubFeature.DEFAULT)
            }

        fun fromString(value: String?): PromoPosition? = fromValue(value)
    }
}
