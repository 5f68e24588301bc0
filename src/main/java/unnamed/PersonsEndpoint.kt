/*
 * Names the person API calls as TextSource keys, and personsEndpoints pairs them with path
 * templates where a %s-%s segment takes two arguments joined by a hyphen, e.g.
 * "/person/v3/persons/%s" formatted with 42 becomes "/person/v3/persons/42"; POST and GET media
 * share one template.
 */
package unnamed

enum class PersonsEndpoint : TextSource {
    // Persons endpoints
    PERSON_PERSONS_INTERPERSONRELATIONSHIPS,
    PERSON_ORGANISATIONRELATIONSHIPS_SEARCH_BYPERSON,
    PERSONS_V3,
    PERSONS_PUT_MEDIA_V3,
    PERSONS_POST_MEDIA_V3,
    PERSONS_GET_MEDIAS_V3,
    /**
     * personsEndpoints has no path for this key, so looking it up there gives null.
     */
    PERSONS_DELETE_MEDIA_V3,
    PERSONS_MEDIA_RECORDINGCHECKBATCH,
    /**
     * Neither this key nor the next has a path in personsEndpoints.
     */
    PERSONS_POSTAL_ADDRESS_V3,
    PERSONS_PREPARE_UPDATE_ADDRESS,
    PERSONS_SECURED_PHONE_UPDATE
}

/** The bapi paths of the person calls, filled in order with the arguments their callers pass. */
val personsEndpoints: Map<TextSource, String> = mapOf(
    PersonsEndpoint.PERSON_PERSONS_INTERPERSONRELATIONSHIPS to "/person/v3/persons/%s-%s/interPersonRelationships",
    PersonsEndpoint.PERSON_ORGANISATIONRELATIONSHIPS_SEARCH_BYPERSON to "/person/v3/organisationRelationships/search/byPerson",
    PersonsEndpoint.PERSONS_V3 to "/person/v3/persons/%s",
    PersonsEndpoint.PERSONS_PUT_MEDIA_V3 to "/person/v3/persons/%s-%s/medias/%s",
    PersonsEndpoint.PERSONS_POST_MEDIA_V3 to "/person/v3/persons/%s-%s/medias",
    PersonsEndpoint.PERSONS_GET_MEDIAS_V3 to "/person/v3/persons/%s-%s/medias",
    PersonsEndpoint.PERSONS_MEDIA_RECORDINGCHECKBATCH to "/person/v3/persons/%s-%s/medias/recordingCheckBatch",
    PersonsEndpoint.PERSONS_SECURED_PHONE_UPDATE to "/person/v3/persons/%s/medias/%s/securedPhoneUpdate"
)
