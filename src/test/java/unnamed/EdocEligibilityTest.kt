package unnamed

import fr.lantabex.pulsar.appblueb2b.fake
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.documents.DocumentsBlueEligibilityWapi
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test

/** Documents hub: e-documents are offered only to an eligible customer who has not subscribed yet (an unknown subscription counts as not offered); the email flag is read from the same answer. */
class EdocEligibilityTest {
    private fun repository(answer: DocumentsBlueEligibilityWapi) = DocumentsBlueRepository(
        fake { name, args -> if (name == "registerProvider" || name == "getOrRegisterProvider") args[1] else error("unexpected $name") },
        fake { _, _ -> "/ventes-e-document/eligibilite" },
        fake { name, _ -> if (name == "getResource") Single.just(answer) else error("unexpected $name") })

    private fun offered(eligible: Boolean?, subscribed: Boolean?) =
        repository(DocumentsBlueEligibilityWapi(eligible, subscribed)).fetchEdocEligibility().blockingGet()

    @Test
    fun edocOfferedToEligibleNonSubscribersOnly() {
        assertEquals(true, offered(true, false))
        assertEquals(false, offered(true, true))
        assertEquals(false, offered(true, null))
        assertEquals(false, offered(false, false))
        assertEquals(false, offered(null, false))
        assertEquals(true, repository(DocumentsBlueEligibilityWapi(topEmail = true)).fetchEmailEligibility().blockingGet())
        assertEquals(false, repository(DocumentsBlueEligibilityWapi()).fetchEmailEligibility().blockingGet())
    }
}
