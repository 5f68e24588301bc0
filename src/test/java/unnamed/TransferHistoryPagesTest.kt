package unnamed

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.appblueb2b.fake
import io.reactivex.rxjava3.core.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

/** Transfer history: the first page is asked without index, a next page with the index its link carries; deleting a transfer drops the cached pages. */
class TransferHistoryPagesTest {
    private val sent = mutableListOf<String>()
    private val dropped = mutableListOf<SessionState>()

    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        sent += "${chain.request().method} ${chain.request().url.encodedPath} ${chain.request().url.query}"
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body("""{"items":[]}""".toResponseBody("application/hal+json".toMediaType())).build()
    }.build()
    private val pages = listOf(TransferHistoryPageId(""), TransferHistoryPageId("http://127.0.0.1/bapi/transfer/v1/transfers?index=20"), TransferKey.TRANSFER_ACCOUNT_CREDIT_LIST)
    private val registry = fake<ResourceRegistry> { name, args ->
        when (name) {
            "registerProvider", "getOrRegisterProvider" -> args[1]
            "removeResourcesIf" -> dropped += pages.filter { (args[0] as (SessionState) -> Boolean)(it) }
            else -> error("unexpected $name")
        }
    }
    private val transfers = TransferResourceRepository(registry, fake { _, args -> "/transfer/v1/transfers" + (args[1] as Array<*>).joinToString("") { "/$it" } },
        HalResourceRequest({ "http://127.0.0.1" }, { "" }, http, ObjectMapper(), fake { _, _ -> Observable.empty<Pair<String, String>>() }))

    @Test
    fun pagesByIndexThenDeletionDropsThem() {
        transfers.fetchTransfers(null).blockingGet()
        transfers.fetchTransfers("http://127.0.0.1/bapi/transfer/v1/transfers?index=20").blockingGet()
        transfers.deleteTransfer("T42").blockingAwait()
        assertEquals(listOf("GET /transfer/v1/transfers null", "GET /transfer/v1/transfers index=20", "DELETE /transfer/v1/transfers/T42 null"), sent)
        assertEquals(pages.take(2), dropped)
    }
}
