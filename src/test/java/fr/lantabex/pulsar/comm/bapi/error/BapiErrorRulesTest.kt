package fr.lantabex.pulsar.comm.bapi.error

import android.app.Application
import fr.lantabex.pulsar.comm.bapi.model.error.BAPIError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules that decide whether a back-end error is shown, and whether it asks the user to act. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BapiErrorRulesTest {
    private fun error(vararg codes: String?) = BAPIException(400, codes.map { BAPIError(code = it, message = "m-$it") })

    @Test
    fun knownCodesDecideBetweenActionAndDisplayOnly() {
        assertTrue(error("bpce.badAmount").errorRequiresAction())
        assertFalse(error("bpce.badAmount").hasToBeDisplayedOnly())
        assertTrue(error("bpce.Transfer").hasToBeDisplayedOnly())
        assertFalse(error("bpce.Transfer").errorRequiresAction())
        assertEquals("m-bpce.Transfer", error("bpce.Transfer").getMessageToDisplay())
    }

    @Test
    fun unknownOrMissingCodesAreNeitherShownNorActedOn() {
        assertFalse(error("bpce.transfer").isGlobalBapiExceptionAndHasToBeDisplayed())
        assertNull(error().getMessageToDisplay())
        assertNull(IllegalStateException("x").getMessageToDisplay())
        assertEquals("body", BAPIException(500, null, "body").message)
    }
}
