/*
 * Drives a mobile-number update screen: text from onPhoneChanged goes into a BehaviorSubject, is
 * debounced and checked against the selected country's mobile pattern, and the result is shown on
 * the view as a field state. onSubmit stores the number, and submitMobileNumber sends it either as
 * a secured phone update or as a copy of the current media with a prefixed reference, chosen by a
 * configuration feature flag. The view sets the country code and dial code text, and validation
 * and submission read them back when they run. The step-up callbacks either resend the stored
 * number or clear it.
 */
package fr.lantabex.pulsar.profilesdk.ui.media.mobile.main

import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import fr.lantabex.pulsar.ui.widget.country.Country
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.MediaValidation
import unnamed.MobilePhone
import unnamed.ProfileFeature
import unnamed.ProfileMediaManager
import unnamed.ProviderView
import unnamed.R
import unnamed.SchedulerProvider
import unnamed.SecuredPhoneUpdate
import unnamed.StringResources
import unnamed.UiState
import unnamed.UpdatePresenter
import unnamed.MailDeliveryStatus
import unnamed.getBapiErrorCode
import unnamed.hasFeature
import io.reactivex.rxjava3.core.Single

class MobileNumberPresenter(scheduler: SchedulerProvider,
                            private val useCase: ProfileMediaManager,
                            private val tagManager: AnalyticsTagger,
                            private val config: AppConfiguration)
    : BasePresenter<ProviderView>(scheduler), UpdatePresenter {

    companion object {}

    /**
     * Kept between onSubmit and submitMobileNumber so that onStepUpSuccess can resend the same
     * number; onStepUpError resets it to null.
     */
    private var mobile: String? = null
    /**
     * Holds the latest typed text; the validation stream in start() reads it.
     */
    private val referenceSubject = BehaviorSubject.create<String>()

    /**
     * Starts as the France dial code with a plus prefix and is replaced by setCountryPhoneCode; it
     * is sent with both kinds of update request.
     */
    private var dialCodeText = Country.addPlusPrefix(Country.FRANCE.phoneCode)

    private var countryCode = Country.FRANCE.countryCode

    private var lastInput = ""

    override fun start() {

        tagManager.tag("majcc_application_Pageload_majcc:miseajournumeromobile:saisienumero")

        // Validation runs only after 500 ms without new input, skips text equal to the previous
        // value, and switchMap drops an unfinished check when newer text arrives. A failing check
        // maps to VALID, so the field is not flagged.
        val validation = referenceSubject
                .debounce(500, TimeUnit.MILLISECONDS, scheduler.mainScheduler())
                .distinctUntilChanged()
                .switchMap { referenceToValidate ->
                    validateReference(referenceToValidate)
                            .onErrorReturn { MailDeliveryStatus.VALID }
                            .toObservable()
                }

        // If the stream itself errors, start() runs again, which subscribes anew and sends the
        // page-load tag again.
        validation.execute({ applyValidation(it) }, { start() })

        view.setActionsEnabled(config.hasFeature(ProfileFeature.PROFILE_FEATURE_MOBILE_INTERNATIONAL),
                config.hasFeature(ProfileFeature.PROFILE_FEATURE_DISPLAY_FLAG))

    }

    override fun onPhoneChanged(input: String) {
        referenceSubject.onNext(input)
    }

    override fun isFrenchCountry(): Boolean {
        // The codes are compared ignoring case.
        return countryCode.equals(Country.FRANCE.countryCode, true)
    }

    override fun onSubmit(input: String) {
        // A non-French number is refused unless the international flag is on, and the stored
        // number stays as it was.
        if (!isFrenchCountry() && !hasInternationalFeature()) {
            tagManager.tag("profil_application_Pageload_modificationnumeromobile\u2013erreurfonctionnelle",
                    "typeErreur" to "num\u00e9ro international")
            view.showEmptyState()
            return
        }

        mobile = input
        submitMobileNumber()
    }

    override fun setPhone(input: String) {
        // For example, with maxDigitsMobile 10, an 11-character input shows a message, while a
        // 10-character or shorter input navigates back.
        if (input.length > getSelectedCountry().maxDigitsMobile) {
            view.showMessage(input)
        } else {
            view.navigateBack()
        }
    }

    override fun onStepUpCancelled() {
        view.showEmptyState()
    }

    override fun getDialCodeText() = dialCodeText

    /**
     * Resends the last stored number once the step-up succeeded.
     */
    override fun onStepUpSuccess() {
        submitMobileNumber()
    }

    override fun setProfessional(visible: Boolean) {
        view.showText(
                if (visible) StringResources.fromRes(R.string.mobile_trusted_partner_visible)
                else StringResources.fromRes(R.string.mobile_trusted_partner_hidden)
        )
    }

    override fun onStepUpError(error: UiState.ErrorState) {
        tagManager.tag("profil_application_Pageload_modificationnumeromobile-2-erreur-securpass")
        mobile = null
        // A missing label is tagged as an empty string.
        handleTechnicalError(error.errorLabel ?: "")
    }

    override fun setCountryCode(code: String) {
        countryCode = code
    }

    override fun setCountryPhoneCode(code: String) {
        dialCodeText = code
    }

    override fun setCurrentPhone(input: String) {
        lastInput = input
    }

    override fun getSelectedCountry() = Country.fromCountryCode(countryCode)

    override fun getCountryCode() = countryCode

    private fun buildMobilePhone(reference: String): MobilePhone {
        // A number entered at full national length loses its first digit
        val referenceToSend = if (getSelectedCountry().maxDigitsMobile == reference.length) {
            reference.drop(1)
        } else {
            reference
        }
        // The cast throws ClassCastException if the current media is not a MobilePhone.
        val currentMedia = useCase.currentMedia as MobilePhone
        return currentMedia.copy(
                reference = Country.addPlusPrefix(getSelectedCountry().phoneCode + referenceToSend)
        )
    }

    private fun hasInternationalFeature() = config.hasFeature(ProfileFeature.PROFILE_FEATURE_MOBILE_INTERNATIONAL)

    private fun validateReference(reference: String) = validateMobile(reference)

    private fun validateMobile(mobile: String) = validatePhone(mobile)

    private fun handleTechnicalError(type: String) {
        with(tagManager) {
            tag("profil_application_Pageload_modificationnumeromobile\u2013erreurtechnique",
                    "typeErreur" to type)
        }
        view.showLoading()
    }

    private fun validatePhone(phone: String): Single<MailDeliveryStatus> {
        return when {
            // An empty pattern accepts any non-empty text. Empty text with an empty pattern fails
            // the non-empty check in the next branch as well, so it ends as REGEX.
            getSelectedCountry().patternMobile.isEmpty() && phone.isNotEmpty() ->
                Single.just(MailDeliveryStatus.VALID)

            Pattern.compile(getSelectedCountry().patternMobile).matcher(phone).matches()
                    && phone.isNotEmpty() ->
                Single.just(MailDeliveryStatus.VALID)

            else ->
                Single.just(MailDeliveryStatus.REGEX)
        }
    }

    private fun applyValidation(status: MailDeliveryStatus) {
        view.showDetails(status.toFieldState())
    }

    private fun MailDeliveryStatus.toFieldState(): MediaValidation {
        return when (this) {
            // Both REGEX and INVALID show the invalid-format error, and every other status marks
            // the field valid.
            MailDeliveryStatus.REGEX, MailDeliveryStatus.INVALID ->
                MediaValidation(false, error = R.string.mobile_error_invalid_format)
            else ->
                MediaValidation(true)
        }
    }

    private fun submitMobileNumber() {
        // error() throws IllegalStateException when no number is stored, e.g. on retry after
        // onStepUpError cleared it.
        val mobile = this.mobile ?: error("Mobile should be set")
        view.hideLoading()
        when {
            // With the OTP flag on, the raw input and dial code are sent as they are, without the
            // first-digit trimming and prefixing done in buildMobilePhone.
            config.hasFeature(ProfileFeature.PROFILE_FEATURE_OTP_EMAIL_MOBILE) -> {
                val phoneUpdate = SecuredPhoneUpdate(newCountryIntlPrefix = dialCodeText, newMobileNumber = mobile)
                useCase.postSecuredPhoneUpdate(phoneUpdate)
                        .execute(
                                { securedPhoneUpdateEntity ->
                                    if (securedPhoneUpdateEntity.isAccepted) {
                                        view.showRetry()
                                    } else {
                                        view.hideContent()
                                    }
                                },
                                { error ->
                                    if (error.getBapiErrorCode().equals("insufficientAuthentLevelInformationsClient", ignoreCase = true)
                                            && error.message.equals("Informations client manquantes", ignoreCase = true)) {
                                        view.showRetry()
                                    } else {
                                        handleTechnicalError(error.message.toString())
                                    }
                                }
                        )
            }
            else -> {
                // Without the OTP flag, the number is rebuilt from the current media before the
                // update is sent.
                val mobilePhone = buildMobilePhone(mobile)
                useCase.updateMedia(mobilePhone, dialCodeText).execute(
                        { view.hideContent() },
                        { handleTechnicalError(it.message.toString()) })
            }
        }
    }

}
