package fr.lantabex.pulsar.smartwithdrawal.ui.creation

import fr.lantabex.pulsar.appblueb2b.fake
import fr.lantabex.pulsar.sdk.authentication.datasource.AbstractPaddingSource
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.ValueUnitWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.smartwithdrawal.SmartWithdrawalInformationWapi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.AccountSettingsView
import unnamed.AnalyticsTagger
import unnamed.HalResourceRequest
import unnamed.RandomUtils
import unnamed.ResourceRegistry
import unnamed.RestResourceClient
import unnamed.Router
import unnamed.SetPinCodeRepository
import unnamed.SmartWithdrawalDataSource
import unnamed.SmartWithdrawalRepository
import unnamed.SmartWithdrawalViewModel

/** Smart withdrawal: the amount of a new token (tens, within the ceiling, not 10 or 30) and its PIN (no digit three times running, no run up or down). */
class WithdrawalRulesTest {
    private val information = Single.just(SmartWithdrawalInformationWapi(CodeLabelTypeWapi(code = "02"), 3, 0, ValueUnitWapi("500")))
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

    private fun outcome(amount: String): String {
        var last = ""
        WithdrawalTokenCreationPresenter(fake { _, _ -> Schedulers.trampoline() }, useCase, tagger, Clock.fixed(Instant.parse("2024-03-15T10:00:00Z"), ZoneOffset.UTC)).apply {
            attachView(fake<AccountSettingsView> { name, args -> if (name != "showLoading") last = listOfNotNull(name, args.firstOrNull()?.toString()).joinToString(" ") })
            start()
            selectDate(1)
            createToken(amount)
        }
        return last
    }

    @Test
    fun amountMustBeTensWithinTheCeilingAndNotTenOrThirty() {
        assertEquals("navigateToSuccess", outcome("40"))
        assertEquals("2024-03-16", useCase.tokenRequest?.dateWithdrawal?.take(10))
        assertEquals("navigateToSuccess", outcome("500"))
        assertEquals("showAmountError ${unnamed.R.string.amount_error_multiple}", outcome("25"))
        assertEquals("showAmountError ${unnamed.R.string.amount_error_minimum}", outcome("30"))
        assertEquals("showAmountError ${unnamed.R.string.amount_error_minimum}", outcome("10"))
        assertEquals("showAmountError ${unnamed.R.string.amount_error_message}", outcome("510"))
        assertEquals("showAmountError ${unnamed.R.string.amount_error_multiple}", outcome("45,50"))
    }

    @Test
    fun pinRefusesTripleDigitsAndFullRuns() {
        useCase.validatePin("124578").test().assertComplete()
        useCase.validatePin("135790").test().assertComplete()
        useCase.validatePin("201113").test().assertError(Throwable::class.java)
        useCase.validatePin("345678").test().assertError(Throwable::class.java)
        useCase.validatePin("876543").test().assertError(Throwable::class.java)
    }
}
