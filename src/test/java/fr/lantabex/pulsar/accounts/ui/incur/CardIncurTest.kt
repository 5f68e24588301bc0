package fr.lantabex.pulsar.accounts.ui.incur

import android.app.Application
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.appblueb2b.fake
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.*

/** Card outstandings from the synthesis: amounts come grouped next month, current month, then previous month, incomplete ones dropped; none is a message, a failed call the error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardIncurTest {
    private var code = 200
    private var body = ""
    private val shown = mutableListOf<String>()

    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("-")
            .body(body.toResponseBody("application/hal+json".toMediaType())).build()
    }.build()
    private val cards = OutstandingCardRepository(CardRepository(fake { name, args -> if (name == "registerProvider" || name == "getOrRegisterProvider") args[1] else error("unexpected $name") },
        fake { _, _ -> "/card/v1/cardOutstandingSynthesisViews/search/byAccount" },
        HalResourceRequest({ "http://127.0.0.1" }, { "/bapi" }, http, ObjectMapper(), fake { _, _ -> Observable.empty<Pair<String, String>>() })))

    private fun amount(period: String, value: String?, date: String) = """{"periodCode":"$period","amount":{"value":$value,"currencyCode":"EUR"},"date":"$date"}"""
    private fun card(label: String, vararg amounts: String) =
        """{"identity":{"cardProductLabel":"$label","primaryAccountNumberMask":"4970XXXX1234","outstandingAmounts":[${amounts.joinToString(",")}]}}"""

    private fun open(status: Int, vararg items: String): List<String> {
        code = status
        body = """{"items":[${items.joinToString(",")}]}"""
        shown.clear()
        CardIncurPresenter(fake { _, _ -> Schedulers.trampoline() }, "ACC1", fake { name, _ -> if (name == "session") UserParameters() else emptyList<Any>() }, cards).apply {
            attachView(fake<IncurAccountsView> { name, args ->
                shown += if (name == "showAccounts") (args[0] as List<*>).map { if (it is IncurListItem.IncurUIModel) "${it.cardLabel} ${it.incurPeriod}" else "-" } else listOf(name)
            })
            start()
        }
        repeat(1000) { if (shown.isEmpty()) Thread.sleep(10) }
        return shown.toList()
    }

    @Test
    fun outstandingsByPeriodNextCurrentPrevious() {
        assertEquals(listOf("-", "Visa NEXT_MONTH", "-", "Gold CURRENT_MONTH", "-", "Visa PREVIOUS_MONTH"), open(200,
            card("Visa", amount("1", "80", "2026-05-05"), amount("3", "120.5", "2026-07-05"), amount("9", "1", "2026-05-05"), amount("2", null, "2026-06-05")),
            card("Gold", amount("2", "40", "2026-06-05"))))
        assertEquals(listOf("displayGenericMessage"), open(200, card("Visa", amount("2", null, "2026-06-05"))))
        assertEquals(listOf("displayGenericError"), open(500))
    }
}
