package fr.lantabex.pulsar.transfer.ui.lifeInsurance

import android.app.Application
import android.os.Looper
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.appblueb2b.fake
import fr.lantabex.pulsar.comm.bapi.services.contract.ContractSynthesisService
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.*

/** Payment into life insurance: only contracts with an eligibility set to true are offered; none is the error page, a failed call goes back to idle. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LifeInsuranceEligibilityTest {
    private var code = 200
    private var body = ""
    private val tags = mutableListOf<String>()

    private val registry = fake<ResourceRegistry> { name, args -> if (name == "registerProvider" || name == "getOrRegisterProvider") args[1] else error("unexpected $name") }
    private val router = fake<Router> { _, _ -> "/lifeInsurance/v1/lifeinsurances/eligibility" }
    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("-")
            .body(body.toResponseBody("application/hal+json".toMediaType())).build()
    }.build()
    private val bapi = HalResourceRequest({ "http://127.0.0.1" }, { "/bapi" }, http, ObjectMapper(),
        fake { _, _ -> Observable.empty<Pair<String, String>>() })
    private val tagger = object : AnalyticsTagger {
        override val tagKey = ""
        override val eventName: String? = null
        override fun tag(tagKey: String, vararg customArguments: Pair<String, String>, customPrefix: String, eventName: String?) {
            tags += tagKey
        }
    }
    private val viewModel = TransferLifeInsuranceViewModel(object : ModelSource { override val model = Dispatchers.Unconfined },
        LifeInsuranceRepositoryImpl(LifeInsuranceEligibilityRepository(registry, router, bapi), ContractSynthesisService(registry, router, bapi)),
        fake { name, _ -> if (name.contains("User")) UserParameters(userId = "P1", bankCode = "12345") else error("unexpected $name") }, tagger)

    private fun contract(id: String, vararg indicators: Boolean?) =
        """{"contractId":{"id":"$id"},"lifeInsuranceEligibilities":[${indicators.joinToString(",") { """{"eligibilityIndicator":$it}""" }}]}"""

    private fun load(status: Int, vararg contracts: String): Any {
        code = status
        body = """{"eligibility":{"characteristics":{"lifeInsuranceContracts":[${contracts.joinToString(",")}]}}}"""
        viewModel.loadLifeInsuranceContracts()
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.currentState == TransferLifeInsuranceState.Loading) Thread.sleep(10)
        }
        return viewModel.currentState
    }

    @Test
    fun onlyEligibleContractsAreOffered() {
        val offered = load(200, contract("AV1", false, null), contract("AV2", null, true)) as TransferLifeInsuranceState.WithLifeInsuranceContractState
        assertEquals(listOf("AV2"), offered.contracts!!.map { it.contractId })
        assertEquals(false, offered.isPartial)
        assertEquals(TransferLifeInsuranceState.Error, load(200, contract("AV1", false)))
        assertEquals(TransferLifeInsuranceState.Idle, load(500))
        assertEquals(listOf("choicomptevirementassurancevie", "accueilpagevirementassurancevie"), tags.map { it.substringAfterLast('_') })
    }
}
