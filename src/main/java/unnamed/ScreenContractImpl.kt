package unnamed

import fr.lantabex.pulsar.sdk.domain.model.securpass.SecurPassEnrolmentStatus
import fr.lantabex.pulsar.sdk.domain.model.securpass.SecurPassEnrolmentType
import io.reactivex.rxjava3.core.Single

/**
 * The SecurPass status of the user: the server's status (cached by [securPassService] until
 * [reset]) read against this device: a SecurPass whose technical id the SDK knows for one of this
 * device's static ids is enrolled here (lost by a reinstall when its keyring is no longer stored
 * here); any other is enrolled on another device.
 */
internal class ScreenContractImpl(
    private val securPassService: SecurPassService,
    private val securPassSdk: AuthenticatorRegistry,
    private val deprecationChecker: DeprecationChecker,
    private val keyrings: KeyringService
) : ScreenContract {

    override val uiState: Single<AccountList>
        get() = securPassService.checkStatus()
            .map { it.toSecurPassModel(deprecationChecker.isOsUnsupported()).toAccountList() }

    override fun reset() = securPassService.cancelStatusCheck()

    /** The name the SecurPass of this device goes by: the friendly name that the SDK keeps for this terminal. */
    override fun getToolbarTitle(): String = securPassSdk.getTerminalId()

    /** The status (cached) pairs one of the server's SecurPass with this device, as [uiState] reads it. */
    override fun isActivated(): Boolean = uiState.map { it.keyringId != null }.onErrorReturnItem(false).blockingGet()

    private fun SecurPassStatusModel.toAccountList(): AccountList {
        // the SDK tells whether a SecurPass' technical id is one of this device's static ids
        val local = enrolment.securPassIdentifications.firstOrNull { it.technicalId?.let(securPassSdk::isTerminalRegistered) == true }
        val status = when (enrolment.enrollmentStatus) {
            EnrollmentStatus.NOT_ENROLLED -> SecurPassEnrolmentStatus.NotEnrolled()
            EnrollmentStatus.TEMPORARY_LOCKED_STATUS -> SecurPassEnrolmentStatus.NotEnrolled(temporaryLocked = true)
            EnrollmentStatus.BLOCKED_BY_AGENCY_STATUS -> SecurPassEnrolmentStatus.BlockedByAgency
            EnrollmentStatus.UNKNOWN -> SecurPassEnrolmentStatus.Unknown
            EnrollmentStatus.ENROLLED -> SecurPassEnrolmentStatus.Enrolled(
                creationDate = local?.creationDate?.let { runCatching { parseDateTime(it) }.getOrNull() },
                activationDate = local?.activationDate?.let { runCatching { parseDateTime(it) }.getOrNull() },
                enrolmentType = when {
                    local == null -> SecurPassEnrolmentType.TRANSFER
                    keyrings.generateKeyPair().any { it.keyring() == local.securPassId }.blockingGet() -> SecurPassEnrolmentType.LOCALLY
                    else -> SecurPassEnrolmentType.REINSTALL
                },
                onValidation = enrolment.accountStatus == SecurPassStatus.ON_VALIDATION,
                isLocked = enrolment.accountStatus == SecurPassStatus.BLOCKED_STATUS
            )
        }
        return AccountList(status, eligibilityStatus, provisionSource, local?.securPassId)
    }
}
