/*
 * Defines the closed set of banking menu entries, each with a title, a subtitle and a private
 * available flag that isVisible returns and that defaults to true. QuickBalance, AdvancedBanking
 * and TransactionSort are plain BankingMenuOption entries. DiscreetMode, OptimizePayment and
 * DeferPayment are BankingMenuToggle entries whose isEnabled reports the configured flag given at
 * construction. Because the interface is sealed, a when over BankingMenuItem can cover every entry
 * without an else branch.
 */
package unnamed

sealed interface BankingMenuItem {

    /**
     * QuickBalance is the only entry that also carries a NavigationKey.
     */
    data class QuickBalance(
            override val title: Message,
            override val subtitle: Message,
            val navigationKey: NavigationKey,
            private var available: Boolean = true
    ) : BankingMenuItem, BankingMenuOption {

        override fun isVisible(): Boolean {
            return available
        }
    }

    /**
     * configured and available are private vars that nothing here writes, so they keep their
     * constructor values, yet they still take part in the data class's equals, copy and toString.
     */
    data class DiscreetMode(
            private var configured: Boolean,
            override val title: Message,
            override val subtitle: Message,
            private var available: Boolean = true
    ) : BankingMenuItem, BankingMenuToggle {

        override fun isEnabled(): Boolean {
            return configured
        }

        override fun isVisible(): Boolean {
            return available
        }
    }

    data class OptimizePayment(
            private var configured: Boolean,
            override val title: Message,
            override val subtitle: Message,
            private var available: Boolean = true
    ) : BankingMenuItem, BankingMenuToggle {

        override fun isEnabled(): Boolean {
            return configured
        }

        override fun isVisible(): Boolean {
            return available
        }
    }

    data class DeferPayment(
            private var configured: Boolean,
            override val title: Message,
            override val subtitle: Message,
            private var available: Boolean = true
    ) : BankingMenuItem, BankingMenuToggle {

        override fun isEnabled(): Boolean {
            return configured
        }

        override fun isVisible(): Boolean {
            return available
        }
    }

    data class AdvancedBanking(
            override val title: Message,
            override val subtitle: Message,
            private var available: Boolean = true
    ) : BankingMenuItem, BankingMenuOption {

        override fun isVisible(): Boolean {
            return available
        }
    }

    data class TransactionSort(
            override val title: Message,
            override val subtitle: Message,
            private var available: Boolean = true
    ) : BankingMenuItem, BankingMenuOption {

        override fun isVisible(): Boolean {
            return available
        }
    }
}
