package unnamed

/**
 * Rejects only Loading; it must run before AmountLookup, which throws on Loading.
 */
internal object IsNotLoadingFilter : ss6<CurrencyAccountState> {

    override fun test(it: CurrencyAccountState): Boolean = it != CurrencyAccountState.Loading

}
