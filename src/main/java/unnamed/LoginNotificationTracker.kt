/*
 * Feeds the notification provider with login details and consent tags. loadCompletable fetches the
 * SecurPass in-band status when the migration flag is on or the user is stored, then sets the
 * label and properties and adds or removes tags. onConsentChanged updates the cookie tag later,
 * and refresh may add ID_NOT_MEMORIZED before delegating. User parameters and flags are read from
 * AppConfiguration on every access.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import timber.log.Timber
import io.reactivex.rxjava3.core.Completable

class LoginNotificationTracker(
    private val pulsarConfiguration: AppConfiguration,
    private val loginUserManager: UserSessionManager,
    private val notificationProvider: EventTagger,
    private val securPassRepository: SecurPassStatusRepository,
    private val cookieConsentManager: CookieConsentManager,
) : CompletableProvider, SyncAccountsService, CookieConsentCallback {
    /**
     * The label is the bank code, an underscore, then the notification user ID or an empty string;
     * bank code 123 with ID ABC gives 123_ABC.
     */
    private fun trackLogin() {
        Timber.d("NOTIF|AuthenticationCallback|onLogin - tracking id = ${userParameters.trackingId}")
        notificationProvider.setLabel("${userParameters.bankCode}_${getNotificationUserId().orEmpty()}")
        notificationProvider.setProperties(
            mapOf(
                "numero_personne" to userParameters.trackingId.orEmpty(),
                "id_caisse" to userParameters.bankCode,
                "ENVIRONNEMENT" to pulsarConfiguration.environment.externalConfig.tealiumConfig.environment,
                "COETB1" to userParameters.bankId.orEmpty(),
                "CHIVDX1" to userParameters.connectionId.orEmpty()
            )
        )
    }

    /**
     * Each of the three tags lands in exactly one list, so every call sets all three either way;
     * additions are sent before removals.
     */
    private fun applyInbandStatus(inbandServerBand: ServerBand) {
        val addedTags = mutableListOf<ConsentTag>()
        val removedTags = mutableListOf<ConsentTag>()

        // Only the exact string in-band adds SECURPASS; any other status, including a different
        // case, removes it.
        if (inbandServerBand.serverStatus == "in-band") addedTags.add(ConsentTag.SECURPASS)
        else removedTags.add(ConsentTag.SECURPASS)

        // A missing CRM entry or a null value counts as no consent, the same as false.
        if (cookieConsentManager.getCookies()[AdCategory.CRM] == true) addedTags.add(ConsentTag.COOKIE_CONSENT)
        else removedTags.add(ConsentTag.COOKIE_CONSENT)

        if (isMigrationFeatureEnabled && !loginUserManager.isUserStored(userParameters)) addedTags.add(ConsentTag.ID_NOT_MEMORIZED)
        else removedTags.add(ConsentTag.ID_NOT_MEMORIZED)

        notificationProvider.addTags(*addedTags.toTypedArray())
        notificationProvider.removeTags(*removedTags.toTypedArray())
    }

    /**
     * Tracking ID 42 and secondary identifier 123 give 42000123; an empty or null secondary adds
     * nothing, and one of six or more characters is kept unpadded.
     */
    private fun getIdentifier(): String {
        val parameters = userParameters
        val trackingId = parameters.trackingId
        val secondaryIdentifierPadded =
            parameters.loginConfiguration.secondaryIdentifier
                ?.takeIf { it.isNotEmpty() }
                ?.padStart(6, '0')
        return "${trackingId.orEmpty()}${secondaryIdentifierPadded.orEmpty()}"
    }

    /**
     * With REQUIRE_USER_CE the result is never null; otherwise it is the connection ID, which may
     * be null and then gives an empty label suffix.
     */
    private fun getNotificationUserId(): String? =
        if (pulsarConfiguration.hasFeature(FeatureFlag.REQUIRE_USER_CE)) getIdentifier()
        else userParameters.connectionId

    private val userParameters: UserParameters
        get() = pulsarConfiguration.userParameters

    private val isMigrationFeatureEnabled: Boolean
        get() = pulsarConfiguration.hasFeature(FeatureFlag.REGISTER_AIRSHIP_FOR_NOT_MEMORIZED)

    private fun showNotification(consentTag: ConsentTag) { notificationProvider.addTag(consentTag) }

    /**
     * A saved cookie choice moves the COOKIE_CONSENT tag at once, on the same CRM consent as at
     * login, instead of waiting for the next login.
     */
    override fun onConsentChanged() {
        if (cookieConsentManager.getCookies()[AdCategory.CRM] == true) notificationProvider.addTag(ConsentTag.COOKIE_CONSENT)
        else notificationProvider.removeTags(ConsentTag.COOKIE_CONSENT)
    }

    /**
     * Runs only when the migration flag is on or the user is stored. Otherwise it returns Completable.complete()
     * without querying the in-band status.
     */
    override fun loadCompletable(): Completable {
        return if (isMigrationFeatureEnabled || loginUserManager.isUserStored(userParameters)) {
            // Nothing runs until the Completable is subscribed; tracking happens only once a
            // status arrives, and a failing status query fails the Completable without tracking.
            securPassRepository.getInbandStatus()
                .map { status ->
                    trackLogin()
                    applyInbandStatus(status)
                }.ignoreElement()
        } else Completable.complete()
    }
    /**
     * The tag is added at once when refresh is called, before the returned Completable is
     * subscribed, and nothing here removes it.
     */
    override fun refresh(): Completable {
        // Adds ID_NOT_MEMORIZED when the flag is on and the user is not
        // stored.
        if (isMigrationFeatureEnabled && !loginUserManager.isUserStored(userParameters)) showNotification(ConsentTag.ID_NOT_MEMORIZED)
        return super.refresh()
    }
    override fun prepareCompletable(): Completable = super.prepareCompletable()

    override fun syncAccounts(userId: String, secondaryIdentifier: String?): Completable {
        return super.syncAccounts(userId, secondaryIdentifier)
    }

    companion object
}
