package fr.lantabex.pulsar.accountsblueb2b.ui.home

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.appblueb2b.fake
import fr.lantabex.pulsar.comm.bapi.services.contract.ContractSynthesisService
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.ValueUnitWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday.IntradayOperationStatus
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday.IntradaySynthesis
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday.IntradayTypeOperation
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AnalyticsTagger
import unnamed.Base64Codec
import unnamed.UserPreferencesStore
import unnamed.HalResourceRequest
import unnamed.HashComputer
import unnamed.IntradayAccountModel
import unnamed.IntradayDomainProvider
import unnamed.IntradayFacade
import unnamed.IntradayPreferences
import unnamed.IntradaySummary
import unnamed.Repository

/** Intraday home: the welcome screen comes first, once per user; then the synthesis adds booked (C) and in-progress (T, S_T) operations by status. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntradayHomeTest {
    private val shown = mutableListOf<String>()
    private var content: IntradayAccountModel? = null

    private fun type(id: String, count: Int, total: String, status: IntradayOperationStatus) =
        IntradayTypeOperation(id, id, count, ValueUnitWapi(total, CodeLabelTypeWapi(label = "EUR")), status)
    private val synthesis = IntradaySynthesis(ValueUnitWapi("1200.5"), ValueUnitWapi("900"), listOf(
        type("VIR", 2, "150.25", IntradayOperationStatus.C), type("PRLV", 1, "40", IntradayOperationStatus.C),
        type("CB", 3, "30", IntradayOperationStatus.T), type("CHQ", 1, "12.5", IntradayOperationStatus.S_T),
        type("EST", 5, "999", IntradayOperationStatus.P)))

    private val registry = fake<unnamed.ResourceRegistry> { name, args -> if (name == "registerProvider" || name == "getOrRegisterProvider") args[1] else error("unexpected $name") }
    private val router = fake<unnamed.Router> { _, _ -> "http://127.0.0.1/wapi/synthese-intraday" }
    private val wapi = fake<unnamed.RestResourceClient<unnamed.RestStatusAware>> { name, _ -> if (name == "getResource") Single.just(synthesis) else error("unexpected $name") }
    private val bapi = HalResourceRequest({ "http://127.0.0.1" }, { "" }, OkHttpClient(), ObjectMapper(), fake { _, _ -> error("unused") })
    private val configuration = fake<unnamed.AppConfiguration> { name, _ -> if (name.contains("User", true)) UserParameters(userId = "alice", bankCode = "12345") else error("unexpected $name") }
    private val preferences = IntradayPreferences(configuration, UserPreferencesStore(ApplicationProvider.getApplicationContext()), HashComputer(Base64Codec))
    private val repository = Repository(IntradayDomainProvider(IntradayFacade(registry, router, wapi), ContractSynthesisService(registry, router, bapi)), preferences)
    private val tagger = object : AnalyticsTagger {
        override val tagKey = ""
        override val eventName: String? = null
        override fun tag(tagKey: String, vararg customArguments: Pair<String, String>, customPrefix: String, eventName: String?) {}
    }

    private fun presenter() = AccountsBlueIntradayPresenter(fake { _, _ -> Schedulers.trampoline() }, repository, tagger).apply {
        attachView(fake<AccountsBlueIntradayView> { name, args -> shown += name; if (name == "showContent") content = args[0] as IntradayAccountModel })
    }

    @Test
    fun welcomeOnceThenSynthesisByStatus() {
        presenter().apply { start() }.onWelcomeClosed()
        assertEquals(listOf("showWelcome", "showLoading", "showContent"), shown)
        assertEquals(IntradaySummary(3, Amount(190.25, "EUR")), content!!.recordedOperationsSummary)
        assertEquals(IntradaySummary(4, Amount(42.5, "EUR")), content!!.processedOperationsSummary)

        shown.clear()
        presenter().start()
        assertEquals(listOf("showLoading", "showContent"), shown)
    }
}
