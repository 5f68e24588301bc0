package unnamed

import fr.lantabex.pulsar.sdk.domain.model.securpass.SecurPassEnrolmentStatus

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

  override fun getDeviceStatus(): ok8<SecurPassEnrolmentStatus> =
    ok8.f { delegate.getDeviceStatus() }

  override fun isInband(): ok8<SecurPassInbandStatus> =
    ok8.f { delegate.isInband() }

  override fun getReEnrolmentType(): ok8<DeviceTransferType> =
    ok8.f { delegate.getReEnrolmentType() }
}
