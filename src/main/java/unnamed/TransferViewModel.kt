package unnamed

/**
 * Registered by the transfer Koin module with no dependency; no screen resolves it yet.
 */
class TransferViewModel
