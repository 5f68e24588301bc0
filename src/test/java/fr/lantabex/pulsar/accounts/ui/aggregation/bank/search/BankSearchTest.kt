package fr.lantabex.pulsar.accounts.ui.aggregation.bank.search

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.accounts.ui.aggregation.bank.menigaOver
import fr.lantabex.pulsar.appblueb2b.fake
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.*

/** Choosing the bank to aggregate: the Meniga realm list is searched without accents or case; banks without name or code never show, no match and an empty search have their own states. */
class BankSearchTest {
    private val shown = mutableListOf<String>()

    private val banks = """[{"Name":"Crédit Agricole","Value":"18106"},{"Name":"CREDIT mutuel","Value":"10278"},{"Name":"Banque Populaire","Value":"10207"},{"Name":"Crédit sans code","Value":""}]"""
    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(ObjectMapper().writeValueAsString(mapOf("data" to mapOf("sessionToken" to "s1", "requiredParameters" to listOf(mapOf("dropDownValues" to banks)))))
                .toResponseBody("application/json".toMediaType())).build()
    }.build()
    private val meniga = menigaOver(http)
    private val presenter = SearchPresenter(fake { _, _ -> Schedulers.trampoline() }, AccountAggregator(AggregationRepository(meniga, XmlJsonMapper()))).apply {
        attachView(fake<BankSearchView> { name, args ->
            shown += if (name == "showAccounts") (args[0] as List<*>).joinToString { (it as BankUiModel).name } else name
        })
    }

    private fun search(filter: String): String {
        shown.clear()
        presenter.filterBanks(filter)
        repeat(1000) { if (shown.size < 2) Thread.sleep(10) }
        return shown.drop(1).joinToString()
    }

    @Test
    fun banksSearchedWithoutAccentsOrCase() {
        assertEquals("Crédit Agricole, CREDIT mutuel", search("crédit"))
        assertEquals("Banque Populaire", search("POPU"))
        assertEquals("showDefaultState", search("caisse"))
        assertEquals("showEmptyState", search("!?"))
    }
}
