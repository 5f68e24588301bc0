package unnamed

/**
 * A place of a screen where a native ad shows, as the promo server names it, with the group of
 * places ([PromoSubFeature]) it belongs to.
 */
data class PromoPosition(val id: String, val subFeature: PromoSubFeature) {
    companion object {
        /** The position the server names [value]; null for a blank one. */
        fun fromValue(value: String?): PromoPosition? =
            value?.trim()?.takeIf { it.isNotEmpty() }?.let { PromoPosition(it, PromoSubFeature.DEFAULT) }

        fun fromString(value: String?): PromoPosition? = fromValue(value)
    }
}
