package unnamed

import fr.lantabex.pulsar.sdk.domain.model.securpass.SecurPassEnrolmentStatus
import io.reactivex.rxjava3.core.Single

class EnrolmentStatusRouter(
  private val legacyDelegate: SecurPassRepository,
  private val pulsarDelegate: SecurPassStatusRepository2,
  private val pulsarConf: AppConfig
) : SecurPassRepository {

  /**
   * Re-evaluated on every access, so a change to the Pulsar flag applies to the next call without
   * rebuilding this router.
   */
  private val delegate: SecurPassRepository
    get() = when {
      pulsarConf.isPulsarEnabled() -> pulsarDelegate
      else -> legacyDelegate
    }

  override fun getDeviceStatus(): Single<SecurPassEnrolmentStatus> =
    Single.defer { delegate.getDeviceStatus() }

  override fun isInband(): Single<SecurPassInbandStatus> =
    Single.defer { delegate.isInband() }

  override fun getReEnrolmentType(): Single<DeviceTransferType> =
    Single.defer { delegate.getReEnrolmentType() }
}
