/*
 * Maps eligibility statuses to error models, one to one for the six listed cases. Any other
 * status, including ones added later, falls to PHONE_NUMBER_CARD_AND_MAIL_MISSING.
 */
package unnamed

fun EligibilityStatus2.toErrorCode(): ErrorModel =
    when (this) {
        EligibilityStatus2.CARD_IS_MISSING -> ErrorModel.CARD_IS_MISSING
        EligibilityStatus2.PHONE_NUMBER_IS_MISSING -> ErrorModel.PHONE_NUMBER_IS_MISSING
        EligibilityStatus2.INTERNET_SERVICE_IS_MISSING -> ErrorModel.INTERNET_SERVICE_MISSING
        EligibilityStatus2.PHONE_NUMBER_AND_CARD_MISSING -> ErrorModel.PHONE_NUMBER_AND_CARD_MISSING
        EligibilityStatus2.CARD_AND_MAIL_MISSING -> ErrorModel.CARD_AND_MAIL_MISSING
        EligibilityStatus2.DEPRECATED_ANDROID_VERSION -> ErrorModel.DEPRECATED_ANDROID_VERSION
        else -> ErrorModel.PHONE_NUMBER_CARD_AND_MAIL_MISSING
    }
