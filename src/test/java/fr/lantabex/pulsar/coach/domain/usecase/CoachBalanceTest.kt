package fr.lantabex.pulsar.coach.domain.usecase

import android.app.Application
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.appblueb2b.fake
import fr.lantabex.pulsar.comm.bapi.services.contract.ContractSynthesisService
import io.reactivex.rxjava3.core.Observable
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

/** Coach balance: the period's series reads income, expenses and balance by position, a missing one as zero; a failed series gives the error summary. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoachBalanceTest {
    private var series: String? = null
    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        val body = series.takeIf { chain.request().url.encodedPath.contains("TRANSACTIONS_SERIES") }
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(if (body == null) 404 else 200).message("OK")
            .body((body ?: "{}").toResponseBody("application/json".toMediaType())).build()
    }.build()
    private val config = fake<AppConfiguration> { name, _ -> if (name.contains("odule")) emptyList<ModuleConfiguration>() else error("unexpected $name") }
    private val registry = fake<ResourceRegistry> { name, args -> if (name == "registerProvider" || name == "getOrRegisterProvider") args[1] else error("unexpected $name") }
    private val router = fake<Router> { _, args -> "/" + args[0] }
    private val headers = fake<HeadersSource> { _, _ -> Observable.empty<Pair<String, String>>() }
    private val meniga = DataSource(http, ObjectMapper(), headers) { "http://127.0.0.1" }
    private val accounts = ContractAccountsRepository(ContractSynthesisService(registry, router, HalResourceRequest({ "http://127.0.0.1" }, { "" }, http, ObjectMapper(), headers)),
        AugmentedSynthesisViewMapper(), config)
    private val useCase = SynthesisUseCase(TransactionRepository(config, MenigaTransactionResource(registry, router, meniga), TransactionMapper(), accounts,
        CategoryRepository(CategoriesApiFacade(registry, router, meniga)), registry), accounts)

    @Test
    fun seriesGivesIncomeExpensesAndBalanceByPosition() {
        series = """{"data":[{"values":[{"nettoAmount":1500.5}]},{"values":[{"nettoAmount":-600.0}]}]}"""
        val summary = useCase.getSynthesis("2026-11-01", "2026-11-30").blockingGet() as SummaryState2.SummaryStateData
        assertEquals(listOf(1500.5, -600.0, 0.0), listOf(summary.incomes.amount, summary.expenses.amount, summary.balance.amount))

        series = null
        assertEquals(SummaryState2.SummaryStateError, useCase.getSynthesis("2026-11-01", "2026-11-30").blockingGet())
    }
}
