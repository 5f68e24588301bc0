/*
 * Passes every currency account state except Loading, which AmountLookup cannot handle.
 */
package unnamed

import io.reactivex.rxjava3.functions.Predicate

internal object IsNotLoadingFilter : Predicate<CurrencyAccountState> {

    override fun test(it: CurrencyAccountState): Boolean = it != CurrencyAccountState.Loading

}
