package fr.lantabex.pulsar.accounts.ui.aggregation.bank.authentication

import fr.lantabex.pulsar.accounts.ui.aggregation.bank.menigaOver
import fr.lantabex.pulsar.appblueb2b.fake
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.*
import java.util.Collections

/** Updating a bank connection that asks for web authentication resumes it at the callback host, as a new connection does. */
class BankAuthenticationCallbackTest {
    private val bodies = Collections.synchronizedList(mutableListOf<String>())
    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        bodies += Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8()
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body("""{"data":{"sessionToken":"s1","errorMessageCode":"WebAuthRequired","requiredParameters":[]}}""".toResponseBody("application/json".toMediaType())).build()
    }.build()
    private val meniga = menigaOver(http)

    @Test
    fun webAuthenticationResumesAtTheCallbackHost() {
        val presenter = BankAuthenticationCallback(fake { _, _ -> Schedulers.trampoline() }, AccountAggregator(AggregationRepository(meniga, XmlJsonMapper())),
            fake { _, _ -> null }, "banque.example")
        presenter.attachView(fake { _, _ -> null })
        presenter.selectBankWithId(7, "Banque Test", -1)
        repeat(500) { if (bodies.size < 2) Thread.sleep(10) }
        assertTrue(bodies.toString(), bodies.size == 2 && "https://banque.example/resumeAgregation" in bodies[1])
    }
}
