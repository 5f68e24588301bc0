/*
 * Loads a signed-in user's contact media (emails, mobile and landline phones) from the repository,
 * reduces them to one preferred entry per type and usage, and writes edits back. Most public
 * methods first obtain the user through getUser and then chain repository calls as RxJava Single
 * or Completable streams. manageUpdate chooses between editing an existing media record and
 * creating one through actualCreate, and stores the new media in currentMedia, whose id
 * postSecuredPhoneUpdate later sends. dateMedia is likewise set from outside and read by
 * updateDateMedia. isUserEligibleToUpdate combines account data, the digested media list, civil
 * status and feature flags into one boolean.
 */
package unnamed

import java.util.concurrent.TimeUnit
import fr.lantabex.pulsar.comm.bapi.model.person.securedphoneupdate.SecuredPhoneUpdateResponseBapi
import fr.lantabex.pulsar.sdk.domain.model.UserInfo
import fr.lantabex.pulsar.sdk.domain.model.physicalperson.CivilStatusEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function

/**
 * Declared open so it can be subclassed; its mutable state is the two media references and
 * pendingCode.
 */
open class ProfileMediaManager(
    private val profileRepository: PersonMediaRepository,
    private val physicalPersonRepository: PhysicalPersonCivilStatusProvider,
    private val validationRepository: EmailCheckUseCase,
    private val userRepository: UserRepository,
    private val securpassUseCase: SecurPassManager,
    private val profilePreferences: InterstitialPreferences,
    private val config: AppConfiguration,
    private val dateManager: DateManager
) {

    /**
     * The JvmName annotations rename the generated accessors, because the default getCurrentMedia
     * and setCurrentMedia names would clash on the JVM with the explicit functions of the same
     * names below.
     */
    @get:JvmName("currentMediaValue") @set:JvmName("currentMediaValue")
    var currentMedia: DocumentReference? = null
    /**
     * Read by updateDateMedia, which sends an empty id when this is null; the JvmName annotations
     * avoid the same accessor clash as currentMedia.
     */
    @get:JvmName("dateMediaValue") @set:JvmName("dateMediaValue")
    var dateMedia: DocumentReference? = null
    private var pendingCode: String = "0"

    /**
     * Creates a new media record by sending a fresh MediaEntity through updateMedia, used when
     * manageUpdate finds no existing record to edit.
     */
    private fun actualCreate(
        reference: String,
        mediaUsage: MediaUsage,
        type: ContactMediaType,
        phoneCode: String
    ): Completable {
        // Only phone types carry a country code, so an email created with phoneCode "33" is still
        // sent with "".
        val code = when (type) {
            ContactMediaType.LAND_LINE_PHONE, ContactMediaType.MOBILE_PHONE -> phoneCode
            else -> ""
        }
        val media = MediaEntity(reference, type, mediaUsage)

        // ignoreElement keeps only completion or error, since callers do not need the response
        // body.
        return getUser().flatMapCompletable {
            profileRepository.updateMedia(media.toMediaBapi(code), it).ignoreElement()
        }
    }

    /**
     * Returns true when checkDate falls strictly before the day three days ago (72 hours converted
     * to whole days); an empty date is never expired. With now on the 10th, a check date of the
     * 6th is expired and the 7th is not.
     */
    private fun isDateExpired(checkDate: String): Boolean {
        var isExpired = false
        if (checkDate.isNotEmpty()) {
            val delayInDays = TimeUnit.DAYS.convert("72".toLong(), TimeUnit.HOURS)
            val parsedDate = checkDate.parseDate(DateFormats.isoDate)
            isExpired = parsedDate.isBefore(dateManager.now().minusDays(delayInDays).toLocalDate())
        }
        return isExpired
    }

    /**
     * Only the three supported types get a wrapper; any other type yields null and is dropped from
     * the digested list.
     */
    private fun wrapMedia(type: ContactMediaType, media: MediaEntity): DocumentReference? {
        return when (type) {
            ContactMediaType.EMAIL -> { EmailEntity(media) }
            ContactMediaType.MOBILE_PHONE -> { MobilePhone(media) }
            ContactMediaType.LAND_LINE_PHONE -> { SlashReference(media) }
            else -> { null }
        }
    }

    /**
     * Usage defaults to PRIVATE, so callers pass PROFESSIONAL explicitly for the second half of
     * the list.
     */
    private fun digestMediaType(
        medias: List<MediaEntity>,
        type: ContactMediaType,
        usage: MediaUsage = MediaUsage.PRIVATE
    ): DocumentReference? {
        val media = selectMedia(medias, type, usage)
        return media?.let { wrapMedia(type, it) }
    }

    /**
     * Keeps media of the given type, sorts secured-operation entries first and favorites second,
     * then takes the first with the requested usage. For private emails A (favorite, unsecured)
     * and B (secured, not favorite), B wins. sortedWith is stable, so full ties keep the input
     * order.
     */
    private fun selectMedia(medias: List<MediaEntity>, type: ContactMediaType, usage: MediaUsage): MediaEntity? {
        val selectionCriteria: Comparator<MediaEntity> = compareByDescending<MediaEntity> { it.isSecuredOperations }
        val compareByFavorite = compareByDescending<MediaEntity> { it.isFavorite }
        val combinedCriteria = selectionCriteria.then(compareByFavorite)

        return medias
            .filter { it.type == type }
            .sortedWith(combinedCriteria)
            .firstOrNull { it.usage == usage }
    }

    /**
     * Always false when the OTP email feature is off. Otherwise an email counts only when it is
     * private (if private email is required) or favorite (if not), and the result is true if any
     * such email has a non-empty reference and an expired check date.
     */
    private fun hasValidEmail(medias: List<DocumentReference>): Boolean {
        val hasEmail = config.hasFeature(ProfileFeature.PROFILE_FEATURE_OTP_EMAIL_MOBILE)

        return if (hasEmail) {
            val emails = medias.filterIsInstance<EmailEntity>()

            val filteredUsage = emails.filter {
                if (config.hasFeature(ProfileFeature.PROFILE_FEATURE_REQUIRE_PRIVATE_EMAIL)) {
                    it.usage == MediaUsage.PRIVATE
                } else {
                    it.isFavorite
                }
            }
            filteredUsage.any { it.reference.isNotEmpty() && isDateExpired(it.checkDate) }
        } else {
            false
        }
    }

    /**
     * Produces at most six entries in a fixed order: private email, mobile and landline, then the
     * professional ones. Missing entries are skipped, so an item's position in the list does not
     * identify its type.
     */
    fun digestMediaList(medias: List<MediaEntity>): List<DocumentReference> {
        val result = ArrayList<DocumentReference>()
        digestMediaType(medias, ContactMediaType.EMAIL)?.run { result.add(this) }
        digestMediaType(medias, ContactMediaType.MOBILE_PHONE)?.run { result.add(this) }
        digestMediaType(medias, ContactMediaType.LAND_LINE_PHONE)?.run { result.add(this) }
        digestMediaType(medias, ContactMediaType.EMAIL, MediaUsage.PROFESSIONAL)?.run { result.add(this) }
        digestMediaType(medias, ContactMediaType.MOBILE_PHONE, MediaUsage.PROFESSIONAL)?.run { result.add(this) }
        digestMediaType(medias, ContactMediaType.LAND_LINE_PHONE, MediaUsage.PROFESSIONAL)?.run { result.add(this) }
        return result
    }

    /**
     * A secured private mobile wins, then a secured professional one; otherwise the private
     * mobile, then the professional one, or null when the list holds no mobile.
     */
    fun selectPreferredMobile(medias: List<DocumentReference>): MobilePhone? {
        val mobilePhones = medias.filterIsInstance<MobilePhone>()
        val privateMobile = mobilePhones.firstOrNull { it.usage == MediaUsage.PRIVATE }
        val professionalMobile = mobilePhones.firstOrNull { it.usage == MediaUsage.PROFESSIONAL }

        return when {
            privateMobile?.isSecuredOperations == true -> privateMobile
            professionalMobile?.isSecuredOperations == true -> professionalMobile
            else -> privateMobile ?: professionalMobile
        }
    }

    /**
     * Fetches the current raw media, finds the record that selectMedia would pick for this type
     * and usage, and edits a copy of it with the new reference; without such a record it falls
     * back to actualCreate.
     */
    private fun manageUpdate(newMedia: DocumentReference, type: ContactMediaType, phoneCode: String = ""): Completable {
        return getUser().flatMapCompletable { user ->
            profileRepository.getMedias(user).flatMapCompletable { response ->
                val mediaList = response.map(::MediaEntity)
                val media = selectMedia(mediaList, type, newMedia.usage)
                // Set before the write runs, so currentMedia holds the new media even if the
                // repository call later fails.
                setCurrentMedia(newMedia)

                val mediaBapi = media?.let {
                    when (type) {
                        ContactMediaType.LAND_LINE_PHONE -> {
                            // A landline replacing an existing record loses its favorite flag.
                            response.findById(it.mediaId.orEmpty()).copy(favorite = false, reference = newMedia.reference, phoneCountryCode = phoneCode)
                        }
                        ContactMediaType.MOBILE_PHONE -> {
                            // A mobile replacing an existing record is marked for secured online
                            // operations.
                            response.findById(it.mediaId.orEmpty()).copy(reference = newMedia.reference, phoneCountryCode = phoneCode, onLineSecuredOperations = true)
                        }
                        else -> {
                            // Reached only for emails through updateMedia, so the comparison sets
                            // favorite to true.
                            response.findById(it.mediaId.orEmpty()).copy(reference = newMedia.reference, favorite = type.code == ContactMediaType.EMAIL.code)
                        }
                    }
                }

                mediaBapi?.let {
                    profileRepository.getMediaDetails(it, user)
                } ?: actualCreate(newMedia.reference, newMedia.usage, type, phoneCode)
            }
        }
    }

    /**
     * Fills in the user and the id of currentMedia, or an empty id when none is set, so
     * updateMedia should run first.
     */
    fun postSecuredPhoneUpdate(securedPhoneUpdateEntity: SecuredPhoneUpdate): Single<SecuredPhoneUpdateResponse> {
        return getUser().flatMap {
            val updateDto = securedPhoneUpdateEntity.copy(userInfo = it, mediaId = getCurrentMedia()?.id.orEmpty())
            profileRepository.postSecuredPhoneUpdate(updateDto).map(SecuredPhoneUpdateMapper)
        }
    }

    fun updateDateMedia(): Completable {
        return getUser().flatMapCompletable { user ->
            profileRepository.getRecordingCheck(getDateMedia()?.id.orEmpty(), user).ignoreElement()
        }
    }

    /**
     * The when has no else branch, so these three cases cover every DocumentReference; emails take
     * the default empty phone code.
     */
    fun updateMedia(media: DocumentReference, phoneCode: String = ""): Completable {
        return when (media) {
            is MobilePhone -> manageUpdate(media, ContactMediaType.MOBILE_PHONE, phoneCode)
            is EmailEntity -> manageUpdate(media, ContactMediaType.EMAIL)
            is SlashReference -> manageUpdate(media, ContactMediaType.LAND_LINE_PHONE, phoneCode)
        }
    }

    /**
     * With the consent notice feature on, the choice is posted as a consent notice; otherwise the
     * matching raw record is copied with contact set to optIn and sent back. The media list is
     * fetched in both cases.
     */
    fun updateOptIn(media: DocumentReference, optIn: Boolean): Completable {
        return getUser().flatMapCompletable { user ->
            profileRepository.getMedias(user).flatMapCompletable { medias ->
                if (config.hasFeature(ProfileFeature.PROFILE_FEATURE_CONSENT_NOTICE_OPT_IN)) {
                    profileRepository.postConsentNotice(ConsentNoticeEntity(user, media, optIn)).ignoreElement()
                } else {
                    profileRepository.getMediaDetails(
                        medias.findByMedia(media).copy(contact = optIn),
                        user
                    )
                }
            }
        }
    }

    fun requestEmailValidation(email: String): Single<MailDeliveryStatus> {
        return validationRepository.checkEmail(email)
    }

    fun getProfile(): Single<ProfileInterstitial> {
        return profileRepository.getInterstitial()
    }

    /**
     * Marks the interstitial as displayed for the session user, skipping the write when it is
     * already marked.
     */
    fun ensureUserPreferences() {
        val userId = config.session().userId
        if (!profilePreferences.isInterstitialDisplayed(userId)) {
            profilePreferences.markInterstitialDisplayed(userId)
        }
    }

    /**
     * zip waits for both the account data and the media list. The email condition applies only
     * when phone is empty or the account cannot be activated; otherwise it counts as met. The
     * result is true only if the user is adult or emancipated, the mobile feature is on, and the
     * email condition holds.
     */
    fun isUserEligibleToUpdate(civilStatus: CivilStatus?, phone: String): Single<Boolean> {
        return Single.zip(securpassUseCase.loadData(), getMediaInfo(), PairCombiner)
            .map { (account, mediaList) ->
                val isEmailValid = if (phone.isEmpty() || !account.isActivationAvailable()) hasValidEmail(mediaList) else true

                // List of all required conditions
                val conditions = listOf(
                    civilStatus.isAdultOrEmancipated(),
                    config.hasFeature(ProfileFeature.PROFILE_FEATURE_MOBILE),
                    isEmailValid
                )

                // Check if all conditions are true
                conditions.all { it }
            }
    }

    /**
     * Same digest as digestMediaList, applied to freshly fetched media for the current user.
     */
    fun getMediaInfo(): Single<List<DocumentReference>> {
        return getUser().flatMap { user ->
            profileRepository.getMedias(user).map { medias ->
                digestMediaList(medias.map(::MediaEntity))
            }
        }
    }

    private fun createCivilStatus(entity: CivilStatusEntity): CivilStatus {
        return CivilStatus(entity)
    }

    fun getCivilStatus(): Single<CivilStatus> {
        return getUser().flatMap { user ->
            physicalPersonRepository.getCivilStatus(user).map(::createCivilStatus)
        }
    }

    // Setters
    fun setDateMedia(media: DocumentReference?) {
        dateMedia = media
    }

    fun setCurrentMedia(media: DocumentReference?) {
        currentMedia = media
    }

    // Getters
    fun getDateMedia(): DocumentReference? = dateMedia
    fun getCurrentMedia(): DocumentReference? = currentMedia
    /**
     * Every operation that needs the user calls this again, so each one starts with loadUserInfo.
     */
    fun getUser(): Single<UserInfo> = userRepository.loadUserInfo()

    // Objet for combining AccountList and List<DocumentReference>
    private object PairCombiner : BiFunction<AccountList, List<DocumentReference>, Pair<AccountList, List<DocumentReference>>> {
        // Packs both results into a Pair so the following map can destructure them.
        override fun apply(account: AccountList, mediaList: List<DocumentReference>) = Pair(account, mediaList)
    }

    // Objet for transforming a SecuredPhoneUpdateResponseBapi into a SecuredPhoneUpdateResponse
    private object SecuredPhoneUpdateMapper : Function<SecuredPhoneUpdateResponseBapi, SecuredPhoneUpdateResponse> {
        /**
         * The nested request may be absent, in which case a null response is passed through beside
         * restStatus.
         */
        override fun apply(response: SecuredPhoneUpdateResponseBapi): SecuredPhoneUpdateResponse {
            return SecuredPhoneUpdateResponse(
                response.securedPhoneUpdateRequest?.response,
                response.restStatus
            )
        }
    }

    companion object
}
