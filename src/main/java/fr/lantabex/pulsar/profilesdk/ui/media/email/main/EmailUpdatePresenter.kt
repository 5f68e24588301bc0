/*
 * Runs the email-change screen: text typed by the user is pushed into a subject, debounced and
 * checked (local pattern first, then an optional remote lookup), and each result is mapped to a
 * validation state with an analytics tag for the view. Submitting copies the current email media
 * with the new reference and sends it through the use case. The user's civil status, loaded in
 * start, decides whether a newsletter incitement step follows a successful update. start must run
 * before input arrives for the validation chain to exist.
 */
package fr.lantabex.pulsar.profilesdk.ui.media.email.main

import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.CivilStatus
import unnamed.EmailEntity
import unnamed.FeatureFlag
import unnamed.EmailUpdateView
import unnamed.MailDeliveryStatus
import unnamed.MailDeliveryStatus.DOMAIN_BLACKLIST
import unnamed.MailDeliveryStatus.DOMAIN_UNKNOWN
import unnamed.MailDeliveryStatus.INBOX_EMPTY
import unnamed.MailDeliveryStatus.INBOX_FULL
import unnamed.MailDeliveryStatus.INVALID
import unnamed.MailDeliveryStatus.JUNK
import unnamed.MailDeliveryStatus.REGEX
import unnamed.MailDeliveryStatus.SERVICE_UNAVAILABLE
import unnamed.MailDeliveryStatus.SYNTAX_ERROR
import unnamed.MailDeliveryStatus.UNAUTHORIZED_NAME
import unnamed.MailDeliveryStatus.UNCLEAR
import unnamed.MailDeliveryStatus.VALID
import unnamed.MediaValidation
import unnamed.ProfileFeature
import unnamed.ProfileMediaManager
import unnamed.R
import unnamed.SchedulerProvider
import unnamed.TextInputView
import unnamed.hasFeature
import unnamed.isAdult
import unnamed.errorDescription
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

internal class EmailUpdatePresenter(
        scheduler: SchedulerProvider,
        private val useCase: ProfileMediaManager,
        private val config: AppConfiguration,
        private val tagManager: AnalyticsTagger
) : BasePresenter<EmailUpdateView>(scheduler), TextInputView {

    /**
     * Falls back to a fresh EmailEntity when the current media is absent or of another type, so
     * copyWithReference always has a base to copy from.
     */
    private val media = (useCase.getCurrentMedia() as? EmailEntity) ?: EmailEntity()
    /**
     * Stays null in the pro app, because start only loads the civil status when IS_PRO_APP is off.
     */
    private var validationState: CivilStatus? = null
    /**
     * Holds the latest typed text; being a BehaviorSubject, it replays that last value to a chain
     * rebuilt by start.
     */
    private val referenceSubject = BehaviorSubject.create<String>()

    override fun showErrorMessage(reference: String) {
        val updatedMedia = copyWithReference(reference)
        // Evaluated once, before the update call, using whatever civil status had loaded by the
        // time of submission.
        val displayIncitement: Boolean = config.hasFeature(ProfileFeature.PROFILE_FEATURE_NEWSLETTERS_EMAIL_INCITEMENT) &&
                !media.isContact && validationState.isAdult()

        tagManager.tag("profil_application_Clickevent_modificationemail-1-saisie_valider")
        tagManager.tag("profil_application_Pageload_modificationemail-3-confirmationfin")

        view.showLoading()

        subscribeCompletable(useCase.updateMedia(updatedMedia),
                {
                    if (displayIncitement) {
                        // Stores the updated media only on the incitement path, so the next step
                        // reads the new address rather than the old one.
                        useCase.setCurrentMedia(updatedMedia)
                        tagManager.tag("profil_application_Pageload_incitationoptinemail")
                    }
                    view.showResult(displayIncitement, config.hasFeature(FeatureFlag.IS_PRO_APP))
                },
                {
                    view.showMessage(it.errorDescription)
                })
    }

    override fun showInfoMessage(reference: String) {
        referenceSubject.onNext(reference)
    }

    override fun start() {
        tagManager.tag("profil_application_Pageload_modificationemail-1-saisie")
        if (!config.hasFeature(FeatureFlag.IS_PRO_APP)) {
            subscribeSingle(useCase.getCivilStatus(), { validationState = it }, { Timber.w(it) })
        }
        val validateReference: Observable<MailDeliveryStatus> = referenceSubject
                .debounce(500, TimeUnit.MILLISECONDS, scheduler.mainScheduler())
                .distinctUntilChanged()
                .doOnSubscribe { view.clearError() }
                .flatMap { mediaToValidate ->
                    validateReference(mediaToValidate)
                            // a failed lookup counts as a valid address
                            .onErrorReturn { VALID }
                            .toObservable()
                }
        // On a stream error, start is called again, which re-tags the page load and resubscribes a
        // new chain.
        subscribeObservable(validateReference,
                this::renderLookup,
                { start() })
    }

    private fun validateReference(reference: String): Single<MailDeliveryStatus> {
        return lookupEmail(reference)
    }

    private fun copyWithReference(reference: String): EmailEntity {
        return media.copy(reference = reference)
    }

    private fun renderLookup(mailDeliveryStatus: MailDeliveryStatus) {
        view.renderValidation(mapLookupToState(mailDeliveryStatus))
    }

    /**
     * Example: JUNK gives an invalid state with the junk message, while SERVICE_UNAVAILABLE or
     * INBOX_FULL count as valid with no error and no tag.
     */
    private fun mapLookupToState(mailDeliveryStatus: MailDeliveryStatus): MediaValidation =
            when (mailDeliveryStatus) {
                VALID -> MediaValidation(isValid = true, tag = "profil_application_Clickevent_modificationemail-1-saisie_emailvalide")
                UNCLEAR -> MediaValidation(isValid = true, tag = "profil_application_Clickevent_modificationemail-1-saisie_emailincertain")
                SYNTAX_ERROR, DOMAIN_UNKNOWN, DOMAIN_BLACKLIST, INVALID -> MediaValidation(isValid = false, error = R.string.email_invalid, tag = "profil_application_Clickevent_modificationemail-1-saisie_emailinvalide")
                JUNK -> MediaValidation(isValid = false, error = R.string.email_junk, tag = "profil_application_Clickevent_modificationemail-1-saisie_emailinvalide")
                SERVICE_UNAVAILABLE, INBOX_FULL, INBOX_EMPTY, UNAUTHORIZED_NAME -> MediaValidation(isValid = true)
                REGEX -> MediaValidation(isValid = false)
            }

    private fun lookupEmail(email: String): Single<MailDeliveryStatus> {
        return if (isValidEmail(email)) {
            if (config.hasFeature(ProfileFeature.PROFILE_FEATURE_DQE_MAIL_LOOKUP_ENABLED)) {
                // A lookup slower than 3 seconds ends in a timeout error, which the chain in start
                // turns into VALID.
                useCase.requestEmailValidation(email)
                        .timeout(3, TimeUnit.SECONDS)
            } else {
                // With the remote lookup disabled, any address that matches the pattern is treated
                // as valid.
                Single.just(VALID)
            }
        } else {
            Single.just(INVALID)
        }
    }

    private fun isValidEmail(email: String): Boolean {
        return EMAIL_PATTERN.matcher(email).matches()
    }

    companion object {
        /**
         * Requires at least two allowed characters before the @, at least two in the domain, then
         * a dot and at least two letters, matched against the whole string.
         */
        private val EMAIL_PATTERN = Pattern.compile("[a-zA-Z0-9-_.+]{2,}@[a-zA-Z0-9-_.]{2,}\\.[a-zA-Z]{2,}")
    }

}
