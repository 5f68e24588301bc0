/*
 * Implements the auth token repository on top of a trusted-device API facade. getToken fetches a
 * nonce. exchangeToken and requestLicense both save a device connection description and differ
 * only in the extra field they set. Each save builds a new description from the OS version, a
 * fixed location, the terminal id and the current time read from the injected clock.
 */
package unnamed

import android.os.Build
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.trusteddevice.Device
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.trusteddevice.DeviceConnectionWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.trusteddevice.DeviceLocation
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.trusteddevice.OperatingSystem
import java.time.Clock
import java.time.LocalDateTime
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

/**
 * TrustedDeviceRepository
 */
internal class TrustedDeviceRepository(
    private val apiFacade: TrustedDeviceRepository2,
    private val terminalIdProvider: Labelled,
    private val clock: Clock
) : AuthTokenRepository {

    /**
     * A null nonce becomes empty text instead of a null item.
     */
    override fun getToken(): Single<String> = apiFacade
            .fetchTrustedDeviceNonces()
            .map { it.nonce ?: "" }

    private fun sendDeviceConnection(token: String? = null, rooted: Boolean? = null): Completable =
        buildDeviceConnection()
            .let { connection ->
                when {
                    // A non-null token takes priority, so if both arguments were given, rooted
                    // would be ignored.
                    token != null -> connection.copy(tokenSafetynet = token)
                    // A rooted value of true sends jbVersion 1, and false sends 2.
                    rooted != null -> connection.copy(jbVersion = if (rooted) 1 else 2)
                    else -> connection
                }
            }
            .let { apiFacade.saveDeviceConnection(it) }

    override fun exchangeToken(token: String): Completable = sendDeviceConnection(token)

    override fun requestLicense(rooted: Boolean): Completable = sendDeviceConnection(rooted = rooted)

    private fun buildDeviceConnection() = DeviceConnectionWapi(
        operatingSystem = OperatingSystem(label = "Android", version = Build.VERSION.SDK_INT.toString()),
        location = DeviceLocation("0.0", "0.0"),
        device = Device(
            technicalId = terminalIdProvider.label,
            label = "${Build.MANUFACTURER}/${Build.BRAND}/${Build.MODEL}"
        ),
        creationDateTransmitted = LocalDateTime.now(clock).formatUtc()
    )
}
