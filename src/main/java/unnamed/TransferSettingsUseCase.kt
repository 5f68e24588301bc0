package unnamed

/**
 * Transfer settings use case registered by the transfer Koin module; no screen resolves it yet.
 */
interface TransferSettingsUseCase

class TransferSettingsUseCaseImpl(private val configuration: AppConfiguration) : TransferSettingsUseCase
