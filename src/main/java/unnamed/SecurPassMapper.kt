/*
 * Maps SecurPass API response models to domain objects for eligibility, enrolment start,
 * activation request, finalization and identification. Server date strings are parsed into
 * device-local wall-clock times, and the activation delay is derived from them in whole hours.
 * When activation data is absent, the response code becomes a domain exception carrying the
 * remaining attempts or lock duration. The functions keep no shared state and can be called in any
 * order.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.securpass.EligibilityStatusBapi
import fr.lantabex.pulsar.comm.bapi.model.securpass.SecurPassEnrolmentRequestInteractionBapi
import fr.lantabex.pulsar.comm.bapi.model.securpass.SecurPassFinalizeEnrolmentInteractionBapi
import fr.lantabex.pulsar.comm.bapi.model.securpass.SecurPassResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.securpass.SecurPassStartEnrolmentInteractionBapi
import fr.lantabex.pulsar.securpass.domain.exceptions.SecurPassPanLockedException
import fr.lantabex.pulsar.securpass.domain.exceptions.SecurPassWrongPanException
import timber.log.Timber
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import kotlin.math.ceil
import fr.lantabex.pulsar.comm.bapi.model.securpass.SecurPassBapi

fun durationInHours(creationDate: LocalDateTime, activationDate: LocalDateTime): Int {
    // Rounds up to whole hours using minutes, so 90 minutes gives 2 and 61 minutes gives 2.
    // Leftover seconds are truncated first, and a negative span of -90 minutes gives -1.
    return ceil(Duration.between(creationDate, activationDate).toMinutes().toDouble() / 60).toInt()
}

/**
 * Returns Nothing, so callers can use it as the last statement of a function that must return a
 * value. A null response or any code other than the two handled ends in IllegalStateException.
 */
private fun throwForResponse(response: SecurPassResponseBapi?): kotlin.Nothing {
    when (response?.code) {
        "7" -> {
            // For code 7 the attributes are mandatory, so their absence is treated as an unknown
            // error.
            val attributes = response.attributes ?: error("Attribute should not be null")
            val unlockDate = attributes.unlockDate
            when (unlockDate) {
                // With no unlock date the PAN was only wrong, and the remaining attempts are max
                // minus errors, for example 3 minus 1 giving 2. With an unlock date the lock
                // duration runs from now until that date in device time.
                null -> throw SecurPassWrongPanException(attributes.maxRequestNumber - attributes.errorRequestNumber)
                else -> throw SecurPassPanLockedException(attributes.maxRequestNumber, Duration.between(LocalDateTime.now(), parseDateTime(unlockDate)))
            }
        }
        "8" -> throw SecurPassPanLockedException(response.attributes?.maxRequestNumber)
        else -> error("Unknown error")
    }
}

/**
 * Tries DateFormats.isoDateTimeZone first, then ISO_ZONED_DATE_TIME. If both fail, the fallback's
 * DateTimeParseException propagates. The result is the wall-clock time of the parsed instant in
 * the device zone.
 */
fun parseDateTime(date: String): LocalDateTime {
    val zonedDateTime = try {
        ZonedDateTime.from(DateFormats.isoDateTimeZone.parse(date))
    } catch (e: DateTimeParseException) {
        parseZonedDateTime(date)
    }
    // The device zone is read at call time, so the same input can give different local times on
    // devices in different zones.
    return zonedDateTime.withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
}

/**
 * Also used as the fallback in parseDateTime, so its exception is the one that reaches callers
 * when both formats fail.
 */
fun parseZonedDateTime(date: String): ZonedDateTime = ZonedDateTime.parse(date, DateTimeFormatter.ISO_ZONED_DATE_TIME)

fun SecurPassEnrolmentRequestInteractionBapi.toActivationData(): SecurPassActivation {
    // Successful activation data takes priority, and the response code is only examined when it is
    // missing.
    val activationInformation = securPassEnrolmentRequest?.activationInformation
    if (activationInformation != null) {
        return SecurPassActivation(
            activationLink = activationInformation.activationLink,
            activationCode = activationInformation.activationCode,
            securPassId = activationInformation.securPassId,
            securedPhoneInformation = activationInformation.securedPhoneInformation
        )
    }

    throwForResponse(securPassEnrolmentRequest?.response)
}

fun EligibilityStatusBapi.toEligibilityStatus(isOsDeprecated: Boolean): EligibilityStatus2 {
    // Reason combinations are checked before single reasons because the when below stops at the
    // first match.
    val unableActivationList = listOf(ServerErrorCode.NO_CREDIT_CARD, ServerErrorCode.NO_PHONE_NUMBER, ServerErrorCode.NO_MAIL)
    val missingExceptEmailList = listOf(ServerErrorCode.NO_CREDIT_CARD, ServerErrorCode.NO_PHONE_NUMBER)
    val missingExceptPhoneNumberList = listOf(ServerErrorCode.NO_CREDIT_CARD, ServerErrorCode.NO_MAIL)
    // A null reason list becomes empty, which leaves the decision to the OS flag and the
    // eligibility indicator.
    val reasonTypeList = this.reasonTypes?.map { reasonType ->
        val reasonTypeCode = reasonType.ineligibilityReasonType?.code
        // Null or empty codes map to UNKNOW_ERROR, which matches none of the reason branches
        // below.
        if (reasonTypeCode.isNullOrEmpty()) {
            Timber.w("Reason type : Unknown".prefixSecurPassLog())
            ServerErrorCode.UNKNOW_ERROR
        } else {
            Timber.i("Reason type : $reasonTypeCode".prefixSecurPassLog())
            ServerErrorCode.fromServerValue(reasonTypeCode)
        }
    } ?: emptyList()

    return when {
        // For example, reasons NO_CREDIT_CARD and NO_MAIL give CARD_AND_MAIL_MISSING rather than
        // CARD_IS_MISSING. NO_PHONE_NUMBER with NO_MAIL and no card reaches
        // PHONE_NUMBER_IS_MISSING, and NO_MAIL alone matches no reason branch.
        reasonTypeList.containsAll(unableActivationList) -> EligibilityStatus2.PHONE_NUMBER_CARD_AND_MAIL_MISSING
        reasonTypeList.containsAll(missingExceptEmailList) -> EligibilityStatus2.PHONE_NUMBER_AND_CARD_MISSING
        reasonTypeList.containsAll(missingExceptPhoneNumberList) -> EligibilityStatus2.CARD_AND_MAIL_MISSING
        reasonTypeList.contains(ServerErrorCode.NO_CREDIT_CARD) -> EligibilityStatus2.CARD_IS_MISSING
        reasonTypeList.contains(ServerErrorCode.NO_PHONE_NUMBER) -> EligibilityStatus2.PHONE_NUMBER_IS_MISSING
        reasonTypeList.contains(ServerErrorCode.INELIGIBLE_AGENCY) -> EligibilityStatus2.NOT_ALLOW_AGENCY
        reasonTypeList.contains(ServerErrorCode.NO_INTERNET_SERVICE) -> EligibilityStatus2.INTERNET_SERVICE_IS_MISSING
        // Any listed server reason outranks a deprecated OS, which in turn outranks the
        // eligibility indicator.
        isOsDeprecated -> EligibilityStatus2.DEPRECATED_ANDROID_VERSION
        // A null indicator counts as not eligible and yields UNDEFINED.
        this.eligibilityIndicator == true -> EligibilityStatus2.ELIGIBLE
        else -> EligibilityStatus2.UNDEFINED
    }
}

fun SecurPassFinalizeEnrolmentInteractionBapi.toFinalizeEnrolmentData(): SecurPassActivationSchedule {
    val characteristics = securPassFinalizeEnrolment?.characteristics
    if (characteristics != null) {
        // Both dates go through parseDateTime, so an unparseable value propagates as
        // DateTimeParseException rather than returning a schedule.
        val creationDate = parseDateTime(characteristics.creationDate.orEmpty())
        val activationDate = parseDateTime(characteristics.activationDate.orEmpty())

        return SecurPassActivationSchedule(
            creationDate = creationDate,
            activationDate = activationDate,
            delay = durationInHours(creationDate, activationDate)
        )
    }

    // Missing characteristics are reported as IllegalStateException, unlike the exception mapping
    // used for activation requests.
    error("SecurPassFinalizeEnrolment response should not be null")
}

fun SecurPassStartEnrolmentInteractionBapi.toStartEnrolmentData(): StartEnrolmentData = run {
    // Only the first card is used, and with no cards the verification is null.
    val card = securPassStartEnrolment?.information?.cards?.firstOrNull()
    val verification = card?.let {
        // The mask loses its spaces and has each X replaced by an underscore, so "XXXX XXXX 1234"
        // becomes "________1234". A null mask becomes empty.
        CardVerification(
            primaryAccountNumberMask = it.primaryAccountNumberMask?.replace(" ", "").orEmpty().replace('X', '_'),
            cardHolder = it.cardHolder.orEmpty(),
            expirationDate = it.expirationDate.orEmpty(),
            controlToken = securPassStartEnrolment?.information?.controlToken,
            visualId = it.cardVisual?.id.orEmpty(),
            companyName = securPassStartEnrolment?.characteristics?.companyName.orEmpty()
        )
    }
    StartEnrolmentData(
        cardVerification = verification,
        enrolmentEmail = securPassStartEnrolment?.characteristics?.emailAddress,
        enrolledAuthMethod = securPassStartEnrolment?.characteristics?.enroledType?.code?.let { AuthMethod2.fromCode(it) }
    )
}

/**
 * The arguments are positional, and a missing identification or identity block leaves its fields
 * null.
 */
fun SecurPassBapi.toSecurPassDomain(): SecurPassIdentification {
    return SecurPassIdentification(
        identification?.securPassId,
        identity?.technicalId,
        identity?.creationDate,
        identity?.activationDate,
        identity?.status
    )
}
