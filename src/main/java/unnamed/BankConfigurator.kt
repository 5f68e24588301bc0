/*
 * Picks the bank whose entityCode matches the environment's bankCode, then replaces the
 * environment with a copy whose cyber hosts come from that bank's base URLs. It throws when no
 * bank matches.
 */
package unnamed

internal class BankConfigurator(
    private val configuration: AppConfiguration,
) : ActionCallback3 {

    /**
     * find returns the first bank with a matching code, so any later duplicates are ignored.
     */
    override fun onAction() {
        val expectedBankCode = configuration.environment.bankCode
        val newBank = configuration.banks.find {
            it.entityCode == expectedBankCode
        }

        // The message lists every available entityCode joined by ", ", so an empty banks list
        // leaves that part blank.
        if (newBank == null) {
            throw IllegalStateException(
                "A bank is mandatory. \"$expectedBankCode\" was not found in available banks: ${
                    configuration.banks.joinToString {
                        it.entityCode
                    }
                }."
            )
        } else {

            applyBank(newBank)
        }
    }

    private fun applyBank(bank: Bank) {
        // Only the cyber hosts change, and coreConfig is passed back as it was. Both URLs go
        // through requireNonNullWithField before the new config is built.
        val newConfig = configuration.environment
            .copy(
                coreConfig = configuration.environment.coreConfig,
                cyberConfig = configuration.environment.cyberConfig.copy(
                    anonymousHost = bank.anonymousBaseUrl.requireNonNullWithField(),
                    host = bank.authBaseUrl.requireNonNullWithField(),
                )
            )

        configuration.environment = newConfig
    }
}
