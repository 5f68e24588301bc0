package morpho.ccmid.android.sdk.network.modules

import android.app.Application
import android.os.Bundle
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import morpho.ccmid.android.sdk.network.NetworkParameter
import morpho.ccmid.api.error.exceptions.CcmidException
import morpho.ccmid.api.network.CryptoContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The transactions that a terminal's session opens (roaming, B2C authentication, update, delete) carry that session in their Authorization header. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionHeaderTest {

    @Test
    fun transactionCreationsSendTheSessionHeader() {
        val seen = mutableListOf<String?>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            seen += exchange.requestHeaders.getFirst("Authorization")
            val body = "{\"code\":\"UNAUTHORIZED_OPERATION\"}".toByteArray()
            exchange.sendResponseHeaders(401, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val context = RuntimeEnvironment.getApplication()
            val url = "http://127.0.0.1:" + server.address.port + "/ccmid"
            val bundle = Bundle().apply { putString("APP_INSTANCE_SESSION_ID", "S1"); putString("KEYRING_ID", "K1") }
            val input = NetworkParameter(context, CryptoContext(url, null, null, null, null, null), null, bundle)
            for (module in listOf(CreateRoamingAuthenticationTransactionModule(context), CreateB2CAuthenticationTransactionModule(context), GetUpdateTransactionModule(context))) {
                try { module.execute(input) } catch (refused: CcmidException) { }
            }
            try { GetDeleteTransactionModule(context).fetch(input) } catch (refused: CcmidException) { }
        } finally {
            server.stop(0)
        }
        assertEquals(List(4) { "AppInstanceSession id=S1" }, seen)
    }
}
