package fr.lantabex.pulsar.sdk.utils.discreetmode

import unnamed.hc0

internal object ActivationCombiner : hc0<Boolean, Boolean, Boolean> {
    /**
     * True only when both values are true.
     */
    override fun apply(t1: Boolean, t2: Boolean): Boolean = t1 && t2
}
