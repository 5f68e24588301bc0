/*
 * Opens the insurance detail screen modally with the insurance id and a pictogram resource as
 * extras, using a shared default icon when no pictogram is given.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import fr.lantabex.pulsar.insurancessdk.ui.detail.InsurancesDetailActivity

fun startInsuranceDetail(activity: Activity, insuranceId: String, insurancePicto: Int = IconResource.insurancePictoDefault) {
    val destination = Intent(activity, InsurancesDetailActivity::class.java).apply {
        putExtra("EXTRA_INSURANCE_ID", insuranceId)
        putExtra("EXTRA_INSURANCE_PICTO", insurancePicto)
    }
    activity.startModalActivity(destination, Intent.FLAG_ACTIVITY_CLEAR_TOP, null)
}
