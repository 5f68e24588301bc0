package unnamed

import fr.lantabex.pulsar.comm.bapi.model.person.MediaBapi

/**
 * Picks the ProfileType whose code equals the media usage code; first throws when nothing matches.
 */
private fun findProfileType(mediaBapi: MediaBapi): ProfileType = ProfileType.values().first { it.code == mediaBapi.usage?.code }

fun toProfileType(bapi: MediaBapi): ProfileType = findProfileType(bapi)
