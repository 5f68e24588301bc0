/*
 * Gives every Meniga response type a rest status property.
 */
package fr.lantabex.pulsar.comm.meniga.resources

import fr.lantabex.pulsar.comm.ResponseStatus
import unnamed.RestStatusAware

/**
 * Base type for Meniga responses.
 */
interface MenigaResource : RestStatusAware {
    /**
     * Get and set both forward to RestStatusAware's default implementation.
     */
    override var restStatus: ResponseStatus
        get() = super.restStatus
        set(value) {
            super.restStatus = value
        }
}
