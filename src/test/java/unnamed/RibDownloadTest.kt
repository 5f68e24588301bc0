package unnamed

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.appblueb2b.fake
import io.reactivex.rxjava3.core.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

/** RIB download: the account is sent with its bank's entity code, the server's RIB link comes back; an answer without link is an error. */
class RibDownloadTest {
    private val sent = mutableListOf<String>()
    private var answer = ""

    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        sent += "${chain.request().url.encodedPath} " + Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8()
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(answer.toResponseBody("application/hal+json".toMediaType())).build()
    }.build()
    private val ribs = RibDownloadRepository(AccountRepository(fake { name, args -> if (name == "registerProvider" || name == "getOrRegisterProvider") args[1] else error("unexpected $name") },
        fake { _, _ -> "/account/v1/accounts/prepareRibDownload" },
        HalResourceRequest({ "http://127.0.0.1" }, { "/bapi" }, http, ObjectMapper(), fake { _, _ -> Observable.empty<Pair<String, String>>() })))

    @Test
    fun ribLinkOfTheAccount() {
        answer = """{"prepareRibDownload":{"characteristics":{"ribLink":{"href":"http://127.0.0.1/rib/ACC1.pdf"}}}}"""
        assertEquals("http://127.0.0.1/rib/ACC1.pdf", ribs.getRibUrl("ACC1", "13807").blockingGet())
        val body = ObjectMapper().readTree(sent.single().substringAfter(' '))["characteristics"]["accountId"]
        assertEquals(listOf("/bapi/account/v1/accounts/prepareRibDownload", "13807", "ACC1"),
            listOf(sent.single().substringBefore(' '), body["entityCode"].asText(), body["id"].asText()))

        answer = """{"prepareRibDownload":{"characteristics":{}}}"""
        ribs.getRibUrl("ACC1", "13807").test().await().assertNoValues().assertError(Throwable::class.java)
    }
}
