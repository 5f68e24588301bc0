package fr.lantabex.pulsar.securpass

import android.view.View
import com.fasterxml.jackson.databind.node.ObjectNode
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import unnamed.SecurPassFlag
import unnamed.securpassConfig

/**
 * The SecurPass promotion after log in: with the bank's switch SecurPass/AutopromotionEnabled on (off in the sample
 * seed, so the other job tests' log in goes straight on), the onboarding of a user who can enrol this device
 * promotes SecurPass, and its button starts the enrolment there, with this device's name first.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SecurPassPromotionJobTest : SignedInJobTest() {
    @Test
    fun promotionStartsTheEnrolment() {
        (server.state.root.path("parameters") as ObjectNode).putObject("SecurPass").put("AutopromotionEnabled", "ON")
        try {
            val onboarding = StandIn.onboarding("1234567890", "11223344")
            ShadowChoreographer.setPaused(true) // SecurPass' loaders animate without end (see SecurPassSession.open)
            val enrol = SecurPassSession.string(R.string.securpass_onboarding_enrol)
            StandIn.show(onboarding, "securpass-promotion-1", enrol)
            SecurPassSession.tap(onboarding, enrol)
            assertTrue(StandIn.waitUntil { onboarding.findViewById<View>(R.id.friendlyNameEditText)?.isShown == true })
            StandIn.show(onboarding, "securpass-promotion-2-name")
        } finally {
            // the switch is kept in the module's process-wide configuration: off again, as a new process has it
            securpassConfig.setFeatureEnabled(SecurPassFlag.SECURPASS_AUTOPROMOTION, false)
        }
    }
}
