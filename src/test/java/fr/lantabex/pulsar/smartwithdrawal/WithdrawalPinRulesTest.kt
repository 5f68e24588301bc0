package fr.lantabex.pulsar.smartwithdrawal

import bankserver.Server
import fr.lantabex.pulsar.appblueb2b.StandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import unnamed.SmartWithdrawalViewModel

/** The cardless withdrawal's secret code: no digit three times in a row, no run of consecutive digits up or down. */
@RunWith(RobolectricTestRunner::class)
class WithdrawalPinRulesTest {
    companion object {
        @JvmStatic @BeforeClass fun device() = StandIn.device()
    }

    private lateinit var server: Server

    @Before fun start() {
        server = StandIn.server()
    }

    @After fun stop() = StandIn.stop(server)

    @Test
    fun weakCodesAreRefused() {
        StandIn.launch()
        val withdrawal = GlobalContext.get().get<SmartWithdrawalViewModel>()
        fun accepted(pin: String) = runCatching { withdrawal.validatePin(pin).blockingAwait() }.isSuccess
        assertEquals(listOf(false, false, false, true, true), listOf("123456", "654321", "120005", "135790", "112233").map(::accepted))
        assertEquals("112233", withdrawal.currentPin)
    }
}
