package unnamed

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.appblueb2b.fake
import io.reactivex.rxjava3.core.Observable
import java.time.LocalDate
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

/** Direct debits: core mandates are sorted into new ones, those collected within thirteen months, and those without activity (no date, or older). */
class CoreMandateTypesTest {
    private fun mandate(creditor: String, activity: String) = """{"identity":{"creditor":{"creditorLabel":"$creditor"},"activity":{$activity}}}"""
    private val body = """{"items":[${listOf(
        mandate("new", """"newMandateIndicator":true,"incomeDebitingDate":"2020-01-01""""),
        mandate("recent", """"incomeDebitingDate":"2025-06-15""""),
        mandate("old", """"incomeDebitingDate":"2025-04-30""""),
        mandate("never", """"newMandateIndicator":false""")).joinToString(",")}]}"""
    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(body.toResponseBody("application/hal+json".toMediaType())).build()
    }.build()
    private val bapi = HalResourceRequest({ "http://127.0.0.1" }, { "/bapi" }, http, ObjectMapper(), fake { _, _ -> Observable.empty<Pair<String, String>>() })
    private val repository = MandateRepositoryImpl(
        ConsentmentRepository(fake { name, args -> if (name == "registerProvider" || name == "getOrRegisterProvider") args[1] else error("unexpected $name") }, fake { _, _ -> "/mandate/v1/mandateActivityViews" }, bapi),
        object : DateManager() { override fun today(): LocalDate = LocalDate.of(2026, 5, 31) })

    @Test
    fun coreMandatesSortedByActivity() {
        val types = repository.getMandateTypes().blockingGet().associate { it.creditorLabel to it.type }
        assertEquals(mapOf(
            "new" to CoreMandateType.LatestCoreMandate,
            "recent" to CoreMandateType.LastCoreMandatesCollected,
            "old" to CoreMandateType.CoreMandatesWithoutActivities,
            "never" to CoreMandateType.CoreMandatesWithoutActivities), types)
    }
}
