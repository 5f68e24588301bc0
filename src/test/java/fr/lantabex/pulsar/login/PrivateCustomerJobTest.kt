package fr.lantabex.pulsar.login

import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * A private customer (the seed's subscription type 1) in this professional app: after the password and SAML the app ends the
 * session (the token is revoked) and shows the redirection to the other app instead of a signed-in screen. Hence the settings'
 * instant-payment configuration and the payee onboarding, which the code offers only to private customers, never show here.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrivateCustomerJobTest : SignedInJobTest() {
    @Test
    fun aPrivateCustomerIsSentToTheOtherApp() {
        val login = StandIn.typePassword("5678901234", "88990011")
        StandIn.show(login, "login-private-customer", login.getString(R.string.professional_bridge_header_app_title_not_installed))
        assertNull(shadowOf(login).nextStartedActivity)
    }
}
