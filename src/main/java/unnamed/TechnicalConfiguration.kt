package unnamed

import android.content.res.Resources
import fr.lantabex.pulsar.sdk.domain.model.ServiceType
import java.util.Locale
import java.util.TimeZone

/**
 * The technical context a bug report carries: session, app and device. The report (toReportRecord)
 * reads the device figures under its own names; locale, time zone and screen are read when the
 * configuration is built.
 */
data class TechnicalConfiguration(
    val authenticated: Boolean = false,
    val appName: String = "",
    val appVersion: String = "",
    val androidVersion: String = "",
    val androidApiVersion: String = "",
    val terminalModel: String = "",
    val terminalBrand: String = "",
    val trackingId: String = "",
    val bankCode: String = "",
    val serviceType: ServiceType? = null,
    val debug: String? = null,
    val agencyName: String = "",
    val networkOperator: String = "",
    val language: String = Locale.getDefault().language,
    val country: String = Locale.getDefault().country,
    val timeZone: String = TimeZone.getDefault().id,
    val screenResolution: String = Resources.getSystem().displayMetrics.let { "${it.widthPixels}x${it.heightPixels}" },
    val screenDensity: String = Resources.getSystem().displayMetrics.densityDpi.toString()
) {
    val deviceManufacturer: String get() = terminalBrand
    val deviceModel: String get() = terminalModel
    val osName: String get() = "Android"
    val osVersion: String get() = androidVersion
    val buildNumber: String get() = androidApiVersion
}
