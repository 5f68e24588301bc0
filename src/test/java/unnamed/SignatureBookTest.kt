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

/** E-signature: one signature book is opened for the first folder and the chosen ones, all under the bank's code; the book is known by entity code and id. */
class SignatureBookTest {
    private val sent = mutableListOf<String>()

    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        sent += Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8()
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(201).message("Created")
            .body("""{"initiate":{"characteristics":{"signatureBookId":{"entityCode":"13807","id":"SB7"}}}}""".toResponseBody("application/hal+json".toMediaType())).build()
    }.build()
    private val books = SignatureBookInitiator(InitiateSignatureBookRepository(fake { _, _ -> error("unused") },
        fake { _, _ -> "/signatureBook/v1/signatureBooks/initiate" },
        HalResourceRequest({ "http://127.0.0.1" }, { "/bapi" }, http, ObjectMapper(), fake { _, _ -> Observable.empty<Pair<String, String>>() })))

    @Test
    fun oneBookForAllChosenFolders() {
        val book = books.createFolder("PF1", "13807", listOf(
            SignatureMultiFolderUiModel("F2", "PF2", null, null, false, true), SignatureMultiFolderUiModel("F3", "PF3", null, null, true, true))).blockingGet()
        assertEquals("13807SB7", book)
        val folders = ObjectMapper().readTree(sent.single())["characteristics"]["purchaseFolders"]
        assertEquals(listOf("13807 PF1", "13807 PF2", "13807 PF3"), folders.map { "${it["entityCode"].asText()} ${it["id"].asText()}" })
    }
}
