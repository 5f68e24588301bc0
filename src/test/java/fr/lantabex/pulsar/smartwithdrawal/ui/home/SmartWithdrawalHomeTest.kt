package fr.lantabex.pulsar.smartwithdrawal.ui.home

import fr.lantabex.pulsar.appblueb2b.fake
import fr.lantabex.pulsar.sdk.authentication.datasource.AbstractPaddingSource
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.ValueUnitWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.smartwithdrawal.SmartWithdrawalInformationWapi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.AnalyticsTagger
import unnamed.HalResourceRequest
import unnamed.RandomUtils
import unnamed.ResourceRegistry
import unnamed.RestResourceClient
import unnamed.Router
import unnamed.SetPinCodeRepository
import unnamed.SmartWithdrawalDataSource
import unnamed.SmartWithdrawalHomeView
import unnamed.SmartWithdrawalRepository
import unnamed.SmartWithdrawalViewModel

/** Smart withdrawal home: an eligible customer is sent to the subscription, a non-eligible one to the contact page, a failed check shows the error state. */
class SmartWithdrawalHomeTest {
    private val shown = mutableListOf<String>()
    private var information: Single<SmartWithdrawalInformationWapi> = Single.error(IllegalStateException("offline"))

    private val registry = fake<ResourceRegistry> { name, args -> if (name == "registerProvider" || name == "getOrRegisterProvider") args[1] else error("unexpected $name") }
    private val router = fake<Router> { _, _ -> "http://127.0.0.1/wapi/retraits" }
    private val rest = fake<RestResourceClient<unnamed.RestStatusAware>> { name, _ -> if (name == "getResource") information else error("unexpected $name") }
    private val bapi = SetPinCodeRepository(registry, router, HalResourceRequest({ "http://127.0.0.1" }, { "" }, okhttp3.OkHttpClient(), com.fasterxml.jackson.databind.ObjectMapper(), fake { _, _ -> error("unused") }))
    private val useCase = SmartWithdrawalViewModel(SmartWithdrawalRepository(SmartWithdrawalDataSource(registry, router, rest), bapi),
        object : AbstractPaddingSource(RandomUtils()) { override fun encrypt(password: String, padding: String) = error("unused") }, fake { _, _ -> error("unused") })
    private val tagger = object : AnalyticsTagger {
        override val tagKey = ""
        override val eventName: String? = null
        override fun tag(tagKey: String, vararg customArguments: Pair<String, String>, customPrefix: String, eventName: String?) {}
    }

    private fun openHome(status: String?): List<String> {
        shown.clear()
        if (status != null) information = Single.just(SmartWithdrawalInformationWapi(CodeLabelTypeWapi(code = status), 3, 0, ValueUnitWapi("500")))
        SmartWithdrawalHomePresenter(fake { _, _ -> Schedulers.trampoline() }, useCase, tagger).apply {
            attachView(fake<SmartWithdrawalHomeView> { name, args -> shown += listOfNotNull(name, args.firstOrNull()?.toString()).joinToString(" ") })
            start()
        }
        return shown.toList()
    }

    @Test
    fun eligibilityDecidesWhereTheHomeGoes() {
        assertEquals(listOf("setState Loading", "setState Error"), openHome(null))
        assertEquals(listOf("setState Loading", "setState Hide", "navigateToSubscription"), openHome("02"))
        assertEquals(listOf("setState Loading", "setState Hide", "navigateToContact"), openHome("03"))
    }
}
