package fr.lantabex.pulsar.coach.ui.notifications.main

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.appblueb2b.fake
import fr.lantabex.pulsar.coach.domain.model.enums.CoachNotificationIdEnum
import fr.lantabex.pulsar.coach.domain.repository.CoachAccountsMenigaRepository
import fr.lantabex.pulsar.comm.bapi.services.contract.ContractSynthesisService
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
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

/** Coach notifications: the menu lists the alerts the server holds and the features allow, each with its subscribed channels; no account and no card leaves nothing to show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CoachNotificationsMenuTest {
    private var synthesis = """{"items":[{"identification":{"contractId":{"id":"A1"},"contractPfmId":11},"identity":{"customerReference":"C1"}}]}"""
    private val events = """{"data":[{"userEventTypeIdentifier":"SalaryEvent","subscriptions":[{"channelName":"Push_Mobile","isSubscribed":true},
        {"channelName":"Email","isSubscribed":true},{"channelName":"Sms","isSubscribed":false}]},
        {"userEventTypeIdentifier":"AccountBalanceThresholdEvent","subscriptions":[{"channelName":"Sms","isSubscribed":false}]}]}"""
    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        val path = chain.request().url.encodedPath
        val body = if (path.contains("SYNTHESIS")) synthesis else if (path.contains("USER_EVENTS")) events else null
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(if (body == null) 404 else 200).message("OK")
            .body((body ?: "{}").toResponseBody("application/json".toMediaType())).build()
    }.build()
    private val coach = coachModule.apply { getFeatures().forEach { setFeatureEnabled(it, false) } }
    private val config = fake<AppConfiguration> { name, _ ->
        if (name.contains("odule")) listOf(coach) else if (name.contains("ser") || name.contains("ession")) UserParameters() else error("unexpected $name")
    }
    private val registry = fake<ResourceRegistry> { name, args -> if (name == "registerProvider" || name == "getOrRegisterProvider") args[1] else error("unexpected $name") }
    private val router = fake<Router> { _, args -> "/" + args[0] }
    private val headers = fake<HeadersSource> { _, _ -> Observable.empty<Pair<String, String>>() }
    private val bapi = HalResourceRequest({ "http://127.0.0.1" }, { "" }, http, ObjectMapper(), headers)
    private val meniga = DataSource(http, ObjectMapper(), headers) { "http://127.0.0.1" }
    private val contracts = ContractSynthesisService(registry, router, bapi)
    private val filter = CoachNotificationFilter(CoachNotificationsRepository(UserEventsSubscriptionRepository(registry, router, meniga)),
        CoachAccountsMenigaRepository(contracts, MenigaBalanceResource(registry, router, meniga), ContractAccountsRepository(contracts, AugmentedSynthesisViewMapper(), config),
            AugmentedSynthesisViewMapper(), config))
    private val media = PersonMediaProvider(UserRepository(UserResource(registry, DiskCache(fake { _, _ -> null }, ObjectMapper()), router, bapi),
        UserReportRepository(registry, router, bapi), config), PersonMediaService(PersonResourceRepository(registry, router, bapi)))

    private fun openMenu(): List<String> {
        val shown = java.util.Collections.synchronizedList(mutableListOf<String>())
        CoachNotificationsMainPresenter(fake { _, _ -> Schedulers.trampoline() }, config, filter, media, fake { _, _ -> Single.just(emptyList<Any>()) }).apply {
            attachView(fake<CoachNotificationsMainView> { name, args ->
                shown += if (name == "showMenu") (args[0] as List<*>).map {
                    when (it) {
                        is CoachNotificationItem.SectionTitleItem -> "section"
                        is CoachNotificationItem.NotificationsTitleDescriptionItem -> "${it.notification} ${it.description}"
                        else -> it.toString()
                    }
                }.toString() else listOfNotNull(name, args.getOrNull(1)).joinToString(" ")
            })
            onResume()
        }
        repeat(500) { if (shown.size < 2) Thread.sleep(10) }
        return shown
    }

    @Test
    fun menuShowsTheServerAlertsTheFeaturesAllow() {
        coach.setFeatureEnabled(CoachFeature.NOTIFICATIONS_SALARY, true)
        coach.setFeatureEnabled(CoachFeature.NOTIFICATIONS_ACCOUNT_BALANCE, true)
        val salary = "SALARY ${listOf(ThresholdLabels.email, ThresholdLabels.pushMobile)}"
        val balance = "ACCOUNT_BALANCE ${listOf(CoachNotificationIdEnum.ACCOUNT_BALANCE.texts.defaultDescription)}"
        assertEquals(listOf("showPlaceholders", "[section, $balance, $salary]"), openMenu())

        synthesis = """{"items":[]}"""
        assertEquals(listOf("showPlaceholders", "showError ${R.string.coach_notifications_empty_message}"), openMenu())
    }
}
