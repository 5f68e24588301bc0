package unnamed

/**
 * Titles of the promo module, each read from its string resource.
 */
enum class PromoTitleKey(private val resId: Int) {
    PROMO(R.string.promo_module_title);

    fun toMessage(): Message = StringResources.fromRes(resId)
}
