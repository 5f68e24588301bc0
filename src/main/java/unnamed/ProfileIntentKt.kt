package unnamed

import android.content.Intent
import android.os.Build
import android.os.Parcelable

/**
 * retrieve PROFILE_SDK_EMAIL_INFO_USER from intent extra
 *
 * @return  PROFILE_SDK_EMAIL_INFO_USER from intent extra
 */
fun Intent.getEmailInfoUser(): String? {
    // Returns null when the extra is absent.
    return getStringExtra("PROFILE_SDK_EMAIL_INFO_USER")
}

/**
 * retrieve PROFILE_SDK_MOBILE_PHONE_INFO_USER from intent extra
 *
 * @return  PROFILE_SDK_MOBILE_PHONE_INFO_USER from intent extra
 */
fun Intent.getMobilePhoneInfoUser(): MobilePhone? {
    // From API 33 the typed getParcelableExtra is used; older versions use the deprecated untyped
    // call, and the safe cast returns null on a wrong type.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra("PROFILE_SDK_MOBILE_PHONE_INFO_USER", MobilePhone::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra<Parcelable>("PROFILE_SDK_MOBILE_PHONE_INFO_USER") as? MobilePhone
    }
}

/**
 * retrieve PROFILE_SDK_FROM_MAJCO_MOBILE_OP_MOD from intent extra
 *
 * @return  PROFILE_SDK_FROM_MAJCO_MOBILE_OP_MOD from intent extra
 */
fun Intent.isFromMajcoMobileOperation(): Boolean {
    // An absent extra reads as false.
    return getBooleanExtra("PROFILE_SDK_FROM_MAJCO_MOBILE_OP_MOD", false)
}

/**
 * retrieve PROFILE_SDK_MOBILE_UPDATE_OLD_PHONE_COUNTRY_CODE from intent extra
 *
 * @return  PROFILE_SDK_MOBILE_UPDATE_OLD_PHONE_COUNTRY_CODE from intent extra
 */
fun Intent.getOldPhoneCountryCode(): String? {
    // Null when absent, as for the other string extras below.
    return getStringExtra("PROFILE_SDK_MOBILE_UPDATE_OLD_PHONE_COUNTRY_CODE")
}

/**
 * retrieve PROFILE_SDK_MOBILE_UPDATE_NEW_PHONE_NUMBER from intent extra
 *
 * @return  PROFILE_SDK_MOBILE_UPDATE_NEW_PHONE_NUMBER from intent extra
 */
fun Intent.getNewPhoneNumber(): String? {
    return getStringExtra("PROFILE_SDK_MOBILE_UPDATE_NEW_PHONE_NUMBER")
}

/**
 * retrieve PROFILE_SDK_MOBILE_UPDATE_NEW_PHONE_COUNTRY_CODE from intent extra
 *
 * @return  PROFILE_SDK_MOBILE_UPDATE_NEW_PHONE_COUNTRY_CODE from intent extra
 */
fun Intent.getNewPhoneCountryCode(): String? {
    return getStringExtra("PROFILE_SDK_MOBILE_UPDATE_NEW_PHONE_COUNTRY_CODE")
}
