package fr.lantabex.pulsar.comm.bapi.resources

/**
 * Base of a BAPI response that holds one object, with its HAL links and its rest status.
 */
open class HalSingleResource : HalResource()
