/*
 * Immutable value holder pairing a bank's display name with its two colour sources.
 */
package unnamed

data class BankUIModel(val name: Message,
                       val primaryColor: ColorSource,
                       val secondaryColor: ColorSource)
