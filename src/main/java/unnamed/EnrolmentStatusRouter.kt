/*
 * Routes each SecurPass enrolment query to the pulsar repository or the legacy source, chosen by
 * AppConfiguration.isUseLegacy().
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.securpass.SecurPassEnrolmentStatus
import io.reactivex.rxjava3.core.Single

class EnrolmentStatusRouter(
  private val legacyDelegate: SecurPassStatusSource,
  private val pulsarDelegate: SecurPassStatusRepository2,
  private val pulsarConf: AppConfiguration
) : SecurPassStatusSource {

  private val delegate: SecurPassStatusSource
    get() = when {
      !pulsarConf.isUseLegacy() -> pulsarDelegate
      else -> legacyDelegate
    }

  /**
   * Single.defer picks the delegate at subscription, so a configuration change applies to later
   * subscriptions.
   */
  override fun getEnrolmentStatus(): Single<SecurPassEnrolmentStatus> =
    Single.defer { delegate.getEnrolmentStatus() }

  override fun getEnrolmentDetails(): Single<ServerBand> =
    Single.defer { delegate.getEnrolmentDetails() }

  override fun getPendingRequest(): Single<DeviceTransferType> =
    Single.defer { delegate.getPendingRequest() }
}
