package unnamed

/**
 * Registered by the transfer Koin module with the shared input filter; no screen resolves it yet.
 */
class TransferItemMapper(private val inputFilter: SeparatorInputFilter)
