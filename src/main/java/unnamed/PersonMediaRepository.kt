/*
 * Reads and updates a signed-in user's contact media and consent notices, with configuration
 * features choosing the person id and whether consent is merged in. When the opt-in feature is on,
 * getMedias fetches the media and the consent notices together. It then overwrites each mobile or
 * email media's contact flag with the matching SMS or mail consent. Otherwise it returns the
 * server list as is. Every person call goes through the same person id rule. A secured phone
 * update clears the person API cache on success. Consent notice results and interstitials are
 * mapped into domain entities with shared mapper singletons.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.consent.ConsentNoticesBapi
import fr.lantabex.pulsar.comm.bapi.model.consent.ConsentType
import fr.lantabex.pulsar.comm.bapi.model.person.MediaBapi
import fr.lantabex.pulsar.comm.bapi.model.person.PersonMediasBapi
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.PhoneBapi
import fr.lantabex.pulsar.comm.bapi.model.person.securedphoneupdate.SecuredPhoneUpdateBapi
import fr.lantabex.pulsar.comm.bapi.model.person.securedphoneupdate.SecuredPhoneUpdateRequestCharacteristics
import fr.lantabex.pulsar.comm.bapi.model.person.securedphoneupdate.SecuredPhoneUpdateRequestMandatoryControlData
import fr.lantabex.pulsar.comm.bapi.model.person.securedphoneupdate.SecuredPhoneUpdateResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.recordingcheckbatch.RecordingCheckBatchBapi
import fr.lantabex.pulsar.sdk.domain.model.UserInfo
import fr.lantabex.pulsar.sdk.domain.model.consent.ConsentNoticeStatusEntity
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

class PersonMediaRepository internal constructor(
    private val personApi: PersonResourceRepository,
    private val legalEntityApi: HalResourceRepository,
    private val interstitialApi: InterstitialRepository,
    private val physicalPersonApi: PhysicalPersonRepository,
    private val configuration: AppConfiguration,
    private val consentNoticeApi: ConsentNoticeRepository
) {

    /**
     * zip subscribes to both requests and fails if either one fails. Media of other types keep
     * their server contact value, and a null medias list gives an empty list.
     */
    private fun getMediasWithConsent(user: UserInfo): Single<List<MediaBapi>> {
        return Single.zip(
            personApi.getPersonMedias(user.bankCode, getUserPersonId(user)),
            consentNoticeApi.fetchConsentNotices(user.bankCode, getUserPersonId(user)),
            { personMedias: PersonMediasBapi, consentNotices: ConsentNoticesBapi ->
                personMedias.copy(medias = personMedias.medias?.map { media ->
                    media.copy(
                        contact = when (ContactMediaType.fromMedia(media)) {
                            // For a mobile phone the contact value becomes the SMS opt-in result,
                            // and the server's own value is dropped.
                            ContactMediaType.MOBILE_PHONE -> consentNoticeApi.hasConsent(
                                consentNotices,
                                ConsentType.OPT_IN_SMS
                            )

                            ContactMediaType.EMAIL -> consentNoticeApi.hasConsent(
                                consentNotices,
                                ConsentType.OPT_IN_MAIL
                            )

                            else -> media.contact
                        }
                    )
                }).medias.orEmpty()
            })
    }

    /**
     * When PROFILE_FEATURE_REQUIRE_PHYSICAL_PERSON_ID is on, every person call in this class uses
     * physicalPersonId instead of personId.
     */
    private fun getUserPersonId(user: UserInfo) =
        if (configuration.hasFeature(ProfileFeature.PROFILE_FEATURE_REQUIRE_PHYSICAL_PERSON_ID)) {
            user.physicalPersonId
        } else user.personId

    fun getMedias(user: UserInfo): Single<List<MediaBapi>> {
        // The opt-in feature decides whether consent notices are fetched at all.
        return if (configuration.hasFeature(ProfileFeature.PROFILE_FEATURE_CONSENT_NOTICE_OPT_IN)) {
            getMediasWithConsent(user)
        } else getMediasWithoutConsent(user)
    }


    fun postConsentNotice(
        consentNoticeEntity: ConsentNoticeEntity,
    ): Single<ConsentNoticeStatusEntity> {
        // The session connection id is trimmed, and a null id becomes an empty string before the
        // notice is built.
        return consentNoticeApi.submitConsentNotice(
            consentNoticeEntity.toConsentNotice(
                configuration.session().connectionId?.trim() ?: ""
            )
        )
            .map(ConsentNoticeStatusMapper.instance)
    }

    fun postSecuredPhoneUpdate(securedPhoneUpdateEntity: SecuredPhoneUpdate): Single<SecuredPhoneUpdateResponseBapi> {
        // userInfo must be set. If it is null, this throws NullPointerException before any request
        // is built.
        val user = securedPhoneUpdateEntity.userInfo!!
        // The chosen person id goes both into the call arguments and into the request body's
        // personId.
        return personApi.updateSecuredPhone(
            user.bankCode,
            getUserPersonId(user),
            securedPhoneUpdateEntity.mediaId,
            securedPhoneUpdateEntity.toBapi(user.bankCode, getUserPersonId(user))
        )
            .doOnSuccess {
                // Drops the cached person data, medias included, so the new number is read back.
                personApi.invalidateApiCache()
            }
    }

    /** The request body: the new number, and the current number and birth date when given. */
    private fun SecuredPhoneUpdate.toBapi(bankCode: String, personId: String) = SecuredPhoneUpdateBapi(
        characteristics = SecuredPhoneUpdateRequestCharacteristics(
            mandatoryControlData = if (mobileNumber == null && dateOfBirth == null) null else
                SecuredPhoneUpdateRequestMandatoryControlData(
                    birthdate = dateOfBirth,
                    currentSecuredPhoneNumber = mobileNumber?.let { PhoneBapi(countryIntlPrefix.orEmpty(), it) }
                ),
            mediaId = IdBapi(bankCode, mediaId),
            newSecuredPhoneNumber = PhoneBapi(newCountryIntlPrefix, newMobileNumber),
            personId = IdBapi(bankCode, personId)
        )
    )

    /**
     * Posts the media for the user's bank code and resolved person id and returns the server's
     * MediaBapi.
     */
    fun updateMedia(mediaBapi: MediaBapi, user: UserInfo): Single<MediaBapi> {
        return personApi.postPersonsMediaV3(mediaBapi, user.bankCode, getUserPersonId(user))
    }

    fun getRecordingCheck(
        mediaId: String,
        user: UserInfo
    ): Single<RecordingCheckBatchBapi> {
        return personApi.postRecordingCheckBatch(mediaId, user.bankCode, getUserPersonId(user))
    }

    /**
     * Forwards the media to putPersonMedia and signals only completion, with no response body.
     */
    fun getMediaDetails(mediaBapi: MediaBapi, user: UserInfo): Completable {
        return personApi.putPersonMedia(mediaBapi, user.bankCode, getUserPersonId(user))
    }

    /**
     * Used when the opt-in feature is off: contact values come straight from the server and a null
     * list maps to an empty one.
     */
    private fun getMediasWithoutConsent(user: UserInfo): Single<List<MediaBapi>> {
        return personApi
            .getPersonMedias(user.bankCode, getUserPersonId(user))
            .map(PersonMediasListMapper.instance)
    }

    /**
     * The interstitial is fetched for the session's bank code, with no user argument.
     */
    fun getInterstitial(): Single<ProfileInterstitial> {
        return interstitialApi.fetchInterstitial(configuration.session().bankCode)
            .map(InterstitialMapper.instance)
    }
}
