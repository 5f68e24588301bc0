/*
 * Combining function that yields true only when both inputs are true.
 */
package fr.lantabex.pulsar.sdk.utils.discreetmode

import io.reactivex.rxjava3.functions.BiFunction


internal object ActivationCombiner : BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(t1: Boolean, t2: Boolean): Boolean = t1 && t2
}
