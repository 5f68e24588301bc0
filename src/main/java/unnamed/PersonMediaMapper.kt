/*
 * RxJava Function that keeps the person medias whose type code equals "3" and wraps each one in
 * EmailMedia; a null medias list throws.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.person.PersonMediasBapi
import io.reactivex.rxjava3.functions.Function

object PersonMediaMapper : Function<PersonMediasBapi, List<EmailMedia>> {

    override fun apply(personMediasBapi: PersonMediasBapi): List<EmailMedia> {
        return personMediasBapi.medias!!
            .filter { it.type?.code == "3"  }
            .map {
                EmailMedia(it)
            }
    }
}
