/*
 * Extension functions that open the screens of the mobile phone update flow, passing data only
 * through intent extras. The target activities must read those extras back under the same string
 * keys. The two BaseFragment variants launch MobileUpdateActivity through the caller's
 * ActivityResultLauncher, so the fragment gets that screen's result. The Activity variants use
 * startActivity and receive no result.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import fr.lantabex.pulsar.profilesdk.ui.media.mobile.birth.MobileUpdateBirthActivity
import fr.lantabex.pulsar.profilesdk.ui.media.mobile.main.MobileUpdateActivity
import fr.lantabex.pulsar.profilesdk.ui.media.mobile.modop.functional.FunctionalOperatoryModeActivity
import fr.lantabex.pulsar.profilesdk.ui.media.mobile.modop.success.MobileUpdateSuccessActivity
import fr.lantabex.pulsar.profilesdk.ui.media.mobile.modop.technical.TechnicalOperatoryModeActivity
import fr.lantabex.pulsar.sdk.ui.BaseFragment
import androidx.activity.result.ActivityResultLauncher

fun BaseFragment.launchMobileUpdate(launcher: ActivityResultLauncher<Intent>) {
    launcher.launch(Intent(requireContext(), MobileUpdateActivity::class.java))
}

/**
 * Same screen as launchMobileUpdate, but the current MobilePhone is sent along in an extra.
 */
fun BaseFragment.launchMobileUpdateWithPhone(
    mobilePhone: MobilePhone,
    launcher: ActivityResultLauncher<Intent>
) {
    launcher.launch(Intent(requireContext(), MobileUpdateActivity::class.java).apply {
        putExtra("PROFILE_SDK_MOBILE_PHONE_INFO_USER", mobilePhone)
    })
}

fun Activity.openFunctionalOperatoryMode() {
    Intent(this, FunctionalOperatoryModeActivity::class.java).also {
        // The second argument is the options Bundle, left null here and in the other open
        // functions.
        startActivity(it, null)
    }
}

fun Activity.openMobileUpdateBirth(
    newPhoneCountryCode: String,
    newPhoneNumber: String,
    oldPhoneCountryCode: String
) {
    // The old country code is sent, but not the old number.
    Intent(this, MobileUpdateBirthActivity::class.java).apply {
        putExtra("PROFILE_SDK_MOBILE_UPDATE_NEW_PHONE_COUNTRY_CODE", newPhoneCountryCode)
        putExtra("PROFILE_SDK_MOBILE_UPDATE_NEW_PHONE_NUMBER", newPhoneNumber)
        putExtra("PROFILE_SDK_MOBILE_UPDATE_OLD_PHONE_COUNTRY_CODE", oldPhoneCountryCode)
    }.also {
        startActivity(it, null)
    }
}

fun Activity.openMobileUpdateSuccess() {
    Intent(this, MobileUpdateSuccessActivity::class.java).also {
        startActivity(it, null)
    }
}

fun Activity.openTechnicalOperatoryMode() {
    Intent(this, TechnicalOperatoryModeActivity::class.java).also {
        startActivity(it, null)
    }
}
