package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.appblueb2b.fake
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

/** The session cache keeps one answer per resource asked: a call for another id goes to the service for its own. */
class CacheKeysTest {
    private val asked = mutableListOf<String>()
    private val cache = ResourceCache(null, TimeProvider())

    /** Routes each key to its params joined by slashes. */
    private val router = fake<Router> { _, args -> "/" + (args[1] as Array<*>).joinToString("/") }

    /** A bapi client whose server answers the body to each path (after failing the first [failures] calls), and notes the path and query. */
    private fun bapi(body: String, failures: Int = 0) = HalResourceRequest({ "http://127.0.0.1" }, { "/bapi" }, OkHttpClient.Builder().addInterceptor { chain ->
        asked += chain.request().url.run { encodedPath + (encodedQuery?.let { "?$it" } ?: "") }
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(if (asked.size <= failures) 503 else 200).message("")
            .body(body.toResponseBody("application/hal+json".toMediaType())).build()
    }.build(), createJsonMapper(), fake { _, _ -> Observable.empty<Pair<String, String>>() })

    @Test
    fun agentsOfAnotherAdvisorAreAskedForThatAdvisor() {
        val agents = AgentResource(cache, router, bapi("""{"agents":[]}"""))
        agents.searchAgentsByProfessionalRole("10001-R1").blockingGet()
        agents.searchAgentsByProfessionalRole("10001-R2").blockingGet()
        assertEquals(listOf("/bapi/10001-R1", "/bapi/10001-R2"), asked)
    }

    @Test
    fun eligibilityToAnotherProductIsAskedForThatProduct() {
        // the service finds the client eligible (01) to the product P1 only
        val wapi = fake<RestResourceClient<RestStatusAware>> { _, args ->
            val code = if ((args[3] as List<*>).contains("idProduitDistri" to "P1")) "01" else "02"
            @Suppress("UNCHECKED_CAST")
            Single.just(createJsonMapper().readValue("""{"_embedded":{"content":[{"statutEligibiliteGlobal":{"code":"$code"}}]}}""", args[1] as TypeReference<Any>))
        }
        val insurance = BlueInsuranceResourceClient(cache, router, wapi)
        assertEquals(listOf(true, false), listOf("P1", "P2").map { insurance.checkEligibility("10001", "P100", "OF1", it).blockingGet() })
    }

    @Test
    fun anotherPersonIsAskedForThatPerson() {
        val persons = PersonResourceRepository(cache, router, bapi("{}"))
        listOf("P100", "P200").forEach { persons.fetchPersonV3("10001-$it").blockingGet() }
        listOf("P100", "P200").forEach { persons.searchOrganisationRelationships("10001", it, "1").blockingGet() }
        assertEquals(listOf("/bapi/10001-P100", "/bapi/10001-P200", "/bapi/?personId=10001-P100&organisationType=1",
            "/bapi/?personId=10001-P200&organisationType=1"), asked)
    }

    @Test
    fun debtorsOfAnotherLabelAreAskedForThatLabel() {
        val transfers = TransferResourceRepository(cache, router, bapi("{}"))
        listOf("Loyer", "Paie").forEach { transfers.searchDebtors(debtorLabel = it).blockingGet() }
        assertEquals(listOf("/bapi/?transferDebtorLabel=Loyer", "/bapi/?transferDebtorLabel=Paie"), asked)
    }

    /** The revolving credit situation: a failed fetch reads as no situation, and the next call asks the server again. */
    @Test
    fun aFailedRevolvingCreditIsAskedAgain() {
        val credits = RevolvingCreditRepository(cache, router, bapi("""{"situation":{"availableAmount":{"value":1500.0,"currencyCode":"EUR"}}}""", failures = 1))
        val amounts = List(2) { credits.fetchRevolvingCredit("RC1").blockingGet().situation?.amount?.value }
        assertEquals(listOf(null, 1500.0), amounts)
    }
}
