/*
 * RxJava mapping function that pulls a person's email from a person response and returns an empty
 * string when the person, its communication data or the email is null.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.person.v3.ReadPersonsByPersonIdV3ResponseBapi
import io.reactivex.rxjava3.functions.Function

internal object PersonEmailMapper : Function<ReadPersonsByPersonIdV3ResponseBapi, String> {
    override fun apply(personBapi: ReadPersonsByPersonIdV3ResponseBapi): String =
        personBapi.person?.communication?.email.orEmpty()
}
