/*
 * Maps a person read response to a Person holding agency and advisor identification. It follows
 * the nested nullable fields, so any missing level gives null ids and labels. The advisor label is
 * the one exception: orEmpty turns a missing value into an empty string.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.person.v3.ReadPersonsByPersonIdV3ResponseBapi

class PersonMapper {
    fun toPersonModel(personBapi: ReadPersonsByPersonIdV3ResponseBapi): Person = Person(
        AgencyIdentification(
            personBapi.person?.identification?.agency?.agencyId?.id,
            personBapi.person?.identification?.agency?.agencyId?.entityCode,
            personBapi.person?.identification?.agency?.label
        ),
        Advisor(
            personBapi.person?.identification?.advisor?.advisorId?.id,
            personBapi.person?.identification?.advisor?.advisorId?.entityCode,
            label = personBapi.person?.identification?.advisor?.label.orEmpty()
        )
    )
}
