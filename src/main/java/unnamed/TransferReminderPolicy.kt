/*
 * Decides whether the reinstall flow applies, creates the onboarding transfer screen, and maps
 * loaded SecurPass data to a post-transfer action. The two date checkers are built from the same
 * configuration but are kept as separate instances.
 */
package unnamed

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.securpass.ui.transfer.TransferFragment
import io.reactivex.rxjava3.core.Single
import java.time.LocalDateTime

class TransferReminderPolicy(
    pulsarConfiguration: AppConfiguration,
    private val securPassStateUseCase: SecurPassManager,
    private val osDeprecation: DeprecationChecker) : ReinstallFlow {

  private val transferDateChecker = DateRangeValidator(pulsarConfiguration)
  private val reinstallDateChecker = DateRangeValidator(pulsarConfiguration)

  /**
   * An unsupported OS always returns false. Otherwise, reinstallDates are checked when isReinstall
   * is true, and transferDates are checked when it is false.
   */
  override fun canReinstall(isReinstall: Boolean, transferDates: List<LocalDateTime>, reinstallDates: List<LocalDateTime>): Boolean =
      when {
        osDeprecation.isOsUnsupported() -> false
        isReinstall -> checkTransferDates(reinstallDates)
        else -> checkReinstallDates(transferDates)

  }

  private fun checkTransferDates(interactionDates: List<LocalDateTime>): Boolean =
      transferDateChecker.isEligible(interactionDates)

  private fun checkReinstallDates(interactionDates: List<LocalDateTime>): Boolean =
      reinstallDateChecker.isEligible(interactionDates)

  override fun createFragment(isTransfer: Boolean): Fragment =
      TransferFragment.create(isOnBoarding = true, isTransfer = isTransfer)

  /**
   * Each read of status builds a new Single from loadData.
   */
  override val status: Single<PostTransferAction> get() {
    return securPassStateUseCase.loadData().map {
      when {
        // TRANSFER wins when both conditions hold, and either action requires isEligible.
        it.hasTransferableSecurPass() && it.isEligible -> PostTransferAction.TRANSFER
        it.reinstallInfo.hasUserReinstallAndLooseSecurpass() && it.isEligible -> PostTransferAction.REINSTALL
        else -> PostTransferAction.NOTHING
      }
    }
  }
}
