/*
 * Answers SecurPass status questions through injected sources. Enrolment status and the pending
 * transfer type both come from a loadData(true) result, each call running its own load. Enrolment
 * details come from the token source.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.securpass.SecurPassEnrolmentStatus
import io.reactivex.rxjava3.core.Single

class SecurPassStatusRepository2(
    private val securPassStateUseCase: SecurPassManager,
    private val securPassIsInbandAlgorithm: TokenSource,
    private val pulsarConf: AppConfiguration,
    private val securPassSDK: AuthenticatorRegistry
) : SecurPassStatusSource {

    override fun getEnrolmentStatus(): Single<SecurPassEnrolmentStatus> =
        securPassStateUseCase.loadData(true).map { it.enrolmentStatus }

    override fun getEnrolmentDetails(): Single<ServerBand> =
        Single.defer {
            securPassIsInbandAlgorithm.fetchStatus(securPassIsInbandAlgorithm.isInband())
        }

    override fun getPendingRequest(): Single<DeviceTransferType> =
        securPassStateUseCase.loadData(true).map {
            // Order matters: a transferable SecurPass yields TRANSFER_FROM_OTHER_DEVICE even when
            // the reinstall check would also hold.
            when {
                it.hasTransferableSecurPass() -> {
                    DeviceTransferType.TRANSFER_FROM_OTHER_DEVICE
                }
                it.enrolmentStatus.hasUserReinstallAndLooseSecurpass() -> {
                    DeviceTransferType.REINSTALLATION
                }
                else -> {
                    DeviceTransferType.NOT_AVAILABLE
                }
            }
        }
}
