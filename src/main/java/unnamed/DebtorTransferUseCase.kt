/*
 * Forwards reads and updates of debtor settings to TransferRepository, with no logic of its own.
 */
package unnamed

class DebtorTransferUseCase(
    private val transferRepository: TransferRepository,
) {

    fun execute(debtor: TransferDebtorSettings) = transferRepository.updateDebtorSettings(debtor)

    fun debtors() = transferRepository.getDebtorSettings()
}
