package fr.lantabex.pulsar.securpass

import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.securpass.ui.ineligible.SecurPassIneligibleActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J21 SecurPass, the ineligible case: a user whom the bank knows no mobile number of is told why SecurPass can't be had. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SecurPassIneligibleJobTest : SignedInJobTest() {
    @Test
    fun userWithoutMobileIsIneligible() {
        val ineligible = StandIn.next(SecurPassSession.open("2345678901", "55667788", "securpass-ineligible"))
        StandIn.show(ineligible, "securpass-ineligible", SecurPassSession.string(R.string.securpass_ineligibility_phone_missing_title))
        assertEquals(SecurPassIneligibleActivity::class.java, ineligible.javaClass)
    }
}
