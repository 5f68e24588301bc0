/*
 * Plain exception whose optional message passes straight to Exception.
 */
package fr.lantabex.pulsar.comm.errors

class WaitingRoomException(message: String? = null) : Exception(message)
