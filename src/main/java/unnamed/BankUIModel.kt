package unnamed

/**
 * Holds a bank's name with its primary and secondary colours.
 */
data class BankUIModel(val name: Message,
                       val primaryColor: SealedBase3,
                       val secondaryColor: SealedBase3)
