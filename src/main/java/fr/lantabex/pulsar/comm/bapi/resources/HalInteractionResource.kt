package fr.lantabex.pulsar.comm.bapi.resources

/**
 * Base of a BAPI response to an interaction (a search, a prepared download...), with its HAL links
 * and its rest status.
 */
open class HalInteractionResource : HalResource()
