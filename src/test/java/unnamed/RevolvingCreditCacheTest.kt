package unnamed

import fr.lantabex.pulsar.appblueb2b.fake
import io.reactivex.rxjava3.core.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

/** The revolving credit situation: a failed fetch reads as no situation, and the next call asks the server again. */
class RevolvingCreditCacheTest {
    private var calls = 0

    /** A bapi client whose server fails the first call and answers a situation to the next ones. */
    private val bapi = HalResourceRequest({ "http://127.0.0.1" }, { "/bapi" }, OkHttpClient.Builder().addInterceptor { chain ->
        val failed = calls++ == 0
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(if (failed) 503 else 200).message("")
            .body((if (failed) "{}" else """{"situation":{"availableAmount":{"value":1500.0,"currencyCode":"EUR"}}}""")
                .toResponseBody("application/hal+json".toMediaType())).build()
    }.build(), createJsonMapper(), fake { _, _ -> Observable.empty<Pair<String, String>>() })

    @Test
    fun failedFetchIsAskedAgain() {
        val credits = RevolvingCreditRepository(ResourceCache(null, TimeProvider()), fake { _, _ -> "/revolving/RC1" }, bapi)
        val amounts = List(2) { credits.fetchRevolvingCredit("RC1").blockingGet().situation?.amount?.value }
        assertEquals(listOf(null, 1500.0), amounts)
    }
}
