package fr.lantabex.pulsar.accounts.ui.synthesis

import fr.lantabex.pulsar.accounts.ui.product.loan.LoanDetailsActivity
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J04, the synthesis' loan: its row opens the loan's details, the contract's terms as the server gives them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SynthesisJobTest : SignedInJobTest() {
    @Test
    fun loanOpensItsContractsTerms() {
        val synthesis = StandIn.logIn()
        StandIn.show(synthesis, "synthesis-accounts", "Prêt équipement")
        StandIn.click(synthesis.window.decorView, "Prêt équipement")
        val loan = StandIn.next(synthesis)
        val terms = StandIn.show(loan, "synthesis-loan", "Mensuelle").replace('\u00a0', ' ').replace('\u202f', ' ')
        assertEquals(LoanDetailsActivity::class.java, loan.javaClass)
        assertTrue(terms, "Montant emprunté | 60 000,00 €" in terms && "84 mois" in terms && "Compte courant pro" in terms)
    }
}
