/*
 * Unwraps the media list from a PersonMediasBapi and returns an empty list when medias is null, so
 * callers never get null. One shared instance is passed to Rx map.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.person.MediaBapi
import fr.lantabex.pulsar.comm.bapi.model.person.PersonMediasBapi
import io.reactivex.rxjava3.functions.Function

/**
 * This mapper converts from [PersonMediasBapi] to a [List] of [MediaBapi]
 *
 */
class PersonMediasListMapper : Function<PersonMediasBapi, List<MediaBapi>> {

    override fun apply(personMedias: PersonMediasBapi): List<MediaBapi> =
        toMediasOrEmpty(personMedias)

    private fun toMediasOrEmpty(personMedias: PersonMediasBapi): List<MediaBapi> =
        personMedias.medias ?: emptyList()

    companion object {

        /**
         * The unique instance.
         */
        val instance: PersonMediasListMapper = PersonMediasListMapper()
    }

}
