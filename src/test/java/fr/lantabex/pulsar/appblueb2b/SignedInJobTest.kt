package fr.lantabex.pulsar.appblueb2b

/** A job test's frame: the device values before the start, the stand-in server on the sample seed around each test. */
abstract class SignedInJobTest {
    companion object {
        @JvmStatic @org.junit.BeforeClass fun device() = StandIn.device()
    }

    protected lateinit var server: bankserver.Server

    @org.junit.Before fun startServer() {
        server = StandIn.server()
    }

    @org.junit.After fun stopServer() = StandIn.stop(server)
}
