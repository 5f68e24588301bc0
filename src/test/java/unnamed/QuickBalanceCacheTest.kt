package unnamed

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.appblueb2b.fake
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

/** Quick balance: one account's balance is asked as a one-item batch; clearing the quick balance drops every cached balance, single or list, and nothing else. */
class QuickBalanceCacheTest {
    private val sent = mutableListOf<String>()

    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        sent += Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8()
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body(
            """{"characteristics":{"easyBalanceItems":[{"characteristics":{"productLabel":"Compte courant","balance":{"value":1200.5,"currencyCode":"EUR"}}}]}}"""
                .toResponseBody("application/hal+json".toMediaType())).build()
    }.build()
    private val cache = ResourceCache(null, TimeProvider())
    private val balances = EasyBalanceRepository(cache, fake { _, _ -> "/account/v1/accounts/easyBalanceBatch" },
        HalResourceRequest({ "http://127.0.0.1" }, { "/bapi" }, http, ObjectMapper(), fake { _, _ -> Observable.empty<Pair<String, String>>() }))

    @Test
    fun oneAccountAsBatchThenClearingDropsBalancesOnly() {
        val account = IdBapi("13807", "ACC1")
        val item = balances.getEasyBalance(account).blockingGet().characteristics!!.easyBalanceItems!!.single().characteristics!!
        assertEquals("Compte courant", item.productLabel)
        val asked = ObjectMapper().readTree(sent.single())["characteristics"]["easyBalanceItems"].single()["characteristics"]["accountId"]
        assertEquals("13807 ACC1", "${asked["entityCode"].asText()} ${asked["id"].asText()}")

        cache.getOrRegisterProvider(EasyBalanceListResourceKey(listOf(account)), Single.just("list")).blockingGet()
        cache.getOrRegisterProvider(TransferKey.TRANSFER_ACCOUNT_CREDIT_LIST, Single.just("payees")).blockingGet()
        balances.evictInvalidEntries()
        assertEquals(listOf(false, false, true), listOf(EasyBalanceResourceKey(account), EasyBalanceListResourceKey(listOf(account)),
            TransferKey.TRANSFER_ACCOUNT_CREDIT_LIST).map { cache.containsResource(it) })
    }
}
