/*
 * Sends person-related HTTP requests through the inherited dataSource, building each URI from a
 * PersonsEndpoint and its path parameters. Reads of a person, its medias and its organisation or
 * inter-person relationships go through withCache under a PersonCacheKey. Posting a media, posting
 * a recording-check batch and putting a media call invalidateApiCache once they succeed, which
 * drops every PersonCacheKey entry so later reads fetch again. The secured-phone update is neither
 * cached nor followed by invalidation. Several response types have a second TypeReference subclass
 * that is used only to print the type in debug logs.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.person.MediaBapi
import fr.lantabex.pulsar.comm.bapi.model.person.OrganisationRelationshipBapi
import fr.lantabex.pulsar.comm.bapi.model.person.PersonMediasBapi
import fr.lantabex.pulsar.comm.bapi.model.person.securedphoneupdate.SecuredPhoneUpdateBapi
import fr.lantabex.pulsar.comm.bapi.model.person.securedphoneupdate.SecuredPhoneUpdateResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.person.v3.InterPersonRelationShipBapi
import fr.lantabex.pulsar.comm.bapi.model.person.v3.ReadPersonsByPersonIdV3ResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.recordingcheckbatch.RecordingCheckBatchBapi
import fr.lantabex.pulsar.comm.bapi.model.recordingcheckbatch.RecordingCheckBatchCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.recordingcheckbatch.RecordingMediaCheckBapi
import fr.lantabex.pulsar.comm.bapi.model.recordingcheckbatch.RecordingMediaCheckCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.bapi.resources.HalResourceList
import timber.log.Timber
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

/**
 * dataSource, router, withCache, putResource and invalidate come from CachedResourceRepository,
 * and the constructor just passes its three arguments up to it.
 */
class PersonResourceRepository(cacheManager: ResourceRegistry, router: Router, dataSource: HalResourceRequest) :
    CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {

    private fun putMediaResource(mediaBapi: MediaBapi, bankCode: String, personId: String): Completable {

        val endpoint = PersonsEndpoint.PERSONS_PUT_MEDIA_V3
        // kotlin.error throws IllegalStateException while this array is being built. A media
        // without an id therefore fails synchronously, before any Completable is returned.
        val params = arrayOf(bankCode, personId, mediaBapi.mediaId?.id ?: kotlin.error("Id is mandatory"))

        // The spread passes the three values as separate path parameters. Invalidation runs only
        // when the put completes, not when it errors.
        return putResource(mediaBapi, endpoint, *params)
            .doOnComplete { invalidateApiCache() }
    }

    /**
     * This is the private read behind getPersonMedias. It follows the same build, log and cache
     * steps as fetchPersonV3.
     */
    private fun requestPersonMedias(bankCode: String, personId: String): Single<PersonMediasBapi> {

        val endpoint = PersonsEndpoint.PERSONS_GET_MEDIAS_V3
        val params = arrayOf(bankCode, personId)

        val resourceSingle = dataSource.getResource(
            router.buildUri(endpoint, *params),
            PersonMediasType(),
            emptyList(),
            emptyList()
        )
        // The log prints the endpoint rather than the built URI, always prints an empty params
        // list, and runs when the Single is built, whether or not it is ever subscribed. The
        // LogType instance exists only to supply the printed type.
        Timber.d("Get resource for uri $endpoint with params ${emptyList<Pair<String, String>>()}. Return type is ${PersonMediasLogType().type}")
        // The key holds both bankCode and personId, and invalidateApiCache removes it together
        // with every other PersonCacheKey.
        return withCache(resourceSingle, PersonCacheKey.PersonMedia(bankCode, personId))

    }

    fun postRecordingCheckBatch(mediaId: String, bankCode: String, personId: String): Single<RecordingCheckBatchBapi> {
        // The body wraps exactly one media check, which names the media by an IdBapi of bankCode
        // and mediaId. personId goes only into the path.
        val body =
            RecordingCheckBatchBapi(
                RecordingCheckBatchCharacteristicsBapi(
                    listOf(
                        RecordingMediaCheckBapi(
                            RecordingMediaCheckCharacteristicsBapi(
                                IdBapi(
                                    bankCode,
                                    mediaId
                                )
                            )
                        )
                    )
                )
            )

        val endpoint = PersonsEndpoint.PERSONS_MEDIA_RECORDINGCHECKBATCH
        val params = arrayOf(bankCode, personId)

        val resourceSingle = dataSource.postResource(
            router.buildUri(endpoint, *params),
            RecordingCheckBatchType(),
            body,
            emptyList(),
            emptyList()
        )
        // Cache invalidation runs only on success, so a failed post leaves cached person data in
        // place.
        return resourceSingle
            .doOnSuccess { invalidateApiCache() }
    }


    fun postPersonsMediaV3(mediaBapi: MediaBapi, bankCode: String, personId: String): Single<MediaBapi> {

        val endpoint = PersonsEndpoint.PERSONS_POST_MEDIA_V3
        val params = arrayOf(bankCode, personId)

        val resourceSingle = dataSource.postResource(
            router.buildUri(endpoint, *params),
            PersonMediaType(),
            mediaBapi,
            emptyList(),
            emptyList()
        )
        // After a new media is created, the cached person medias and other person entries are
        // dropped so the next read reflects it.
        return resourceSingle
            .doOnSuccess { invalidateApiCache() }
    }

    fun updateSecuredPhone(
        bankCode: String,
        personId: String,
        mediaId: String,
        securedPhoneUpdateBapi: SecuredPhoneUpdateBapi
    ): Single<SecuredPhoneUpdateResponseBapi> {
        val endpoint = PersonsEndpoint.PERSONS_SECURED_PHONE_UPDATE
        // The first path parameter joins bank code and person id with a hyphen. For example,
        // bankCode "12345" and personId "678" give "12345-678".
        val params = arrayOf("$bankCode-$personId", mediaId)

        // The Single is returned as it is: no withCache wrapping and no invalidateApiCache
        // afterwards.
        return dataSource.postResource(
            uri = router.buildUri(endpoint, *params),
            resourceType = SecuredPhoneUpdateResponseType(),
            data = securedPhoneUpdateBapi,
            queryParams = emptyList(),
            additionalHeaders = emptyList()
        )
    }


    fun putPersonMedia(mediaBapi: MediaBapi, bankCode: String, personId: String): Completable {
        // The Completable comes from putMediaResource, so the missing-id IllegalStateException is
        // thrown here directly rather than emitted.
        return putMediaResource(mediaBapi, bankCode, personId)
    }

    fun fetchPersonV3(userId: String): Single<ReadPersonsByPersonIdV3ResponseBapi> {
        val endpoint = PersonsEndpoint.PERSONS_V3
        val params = arrayOf(userId)

        val resourceSingle = dataSource.getResource(
            router.buildUri(endpoint, *params),
            ReadPersonV3Type(),
            emptyList(),
            emptyList()
        )

        Timber.d("Get resource for uri $endpoint with params ${emptyList<Pair<String, String>>()}. Return type is ${ReadPersonV3LogType().type}")
        // The key holds only userId, unlike the media key, which also holds bankCode.
        return withCache(resourceSingle, PersonCacheKey.GlobalCacheKey(userId))
    }

    fun searchOrganisationRelationships(
        bankCode: String?,
        personId: String?,
        organisation: String
    ): Single<HalResourceList<OrganisationRelationshipBapi>> {
        val endpoint =
            PersonsEndpoint.PERSON_ORGANISATIONRELATIONSHIPS_SEARCH_BYPERSON
        // There are no path parameters. The person and organisation type travel as query
        // parameters instead.
        val params = arrayOf<String>()
        // Both ids are nullable, and a string template renders null as "null". For example, a null
        // bankCode with personId "678" gives "null-678".
        val queryParams = listOf("personId" to "$bankCode-$personId", "organisationType" to organisation)

        val resourceSingle = dataSource.getResource(
            router.buildUri(endpoint, *params),
            OrganisationRelationshipsType(),
            queryParams,
            emptyList()
        )

        Timber.d("Get resource for uri $endpoint with params $queryParams. Return type is ${OrganisationRelationshipsLogType().type}")
        // The key pairs the same joined person string with the organisation type, so each
        // organisation type gets its own key.
        return withCache(resourceSingle, PersonCacheKey.UnscopedCacheKey("$bankCode-$personId", organisation))
    }

    fun getPersonMedias(bankCode: String, personId: String): Single<PersonMediasBapi> {
        return requestPersonMedias(bankCode, personId)
    }

    fun fetchInterPersonRelationships(
        userId: String,
        bankCode: String?
    ): Single<HalResourceList<InterPersonRelationShipBapi>> {
        val endpoint = PersonsEndpoint.PERSON_PERSONS_INTERPERSONRELATIONSHIPS
        // When bankCode is null, toString() gives "null", and that text is used as the first path
        // parameter.
        val params = arrayOf(bankCode.toString(), userId)

        val resourceSingle = dataSource.getResource(
            router.buildUri(endpoint, *params),
            InterPersonRelationshipsType(),
            emptyList(),
            emptyList()
        )

        Timber.d("Get resource for uri $endpoint with params ${emptyList<Pair<String, String>>()}. Return type is ${InterPersonRelationshipsLogType().type}")
        // The key holds only userId, so calls that differ only by bankCode share one key.
        return withCache(resourceSingle, PersonCacheKey.InterPersonRelationShipsKey(userId))
    }

    /**
     * The predicate matches every PersonCacheKey, so one write drops all cached person, media and
     * relationship entries together.
     */
    fun invalidateApiCache() {
        invalidate { it is PersonCacheKey }
    }

    /**
     * Each TypeReference subclass keeps its full generic type at runtime so Jackson can
     * deserialize into it. The LogType twins are only instantiated to print that type in debug
     * logs.
     */
    private class ReadPersonV3Type : TypeReference<ReadPersonsByPersonIdV3ResponseBapi>()
    private class ReadPersonV3LogType : TypeReference<ReadPersonsByPersonIdV3ResponseBapi>()

    private class OrganisationRelationshipsType : TypeReference<HalResourceList<OrganisationRelationshipBapi>>()
    private class OrganisationRelationshipsLogType : TypeReference<HalResourceList<OrganisationRelationshipBapi>>()

    private class PersonMediasType : TypeReference<PersonMediasBapi>()
    private class PersonMediasLogType : TypeReference<PersonMediasBapi>()

    private class InterPersonRelationshipsType : TypeReference<HalResourceList<InterPersonRelationShipBapi>>()
    private class InterPersonRelationshipsLogType : TypeReference<HalResourceList<InterPersonRelationShipBapi>>()

    private class RecordingCheckBatchType : TypeReference<RecordingCheckBatchBapi>()

    private class PersonMediaType : TypeReference<MediaBapi>()

    private class SecuredPhoneUpdateResponseType : TypeReference<SecuredPhoneUpdateResponseBapi>()
}
