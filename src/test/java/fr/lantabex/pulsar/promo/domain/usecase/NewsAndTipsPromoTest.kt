package fr.lantabex.pulsar.promo.domain.usecase

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import fr.lantabex.pulsar.promo.utils.PromoFormatter
import java.lang.reflect.Proxy
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.Base64Codec
import unnamed.DeepLinkParser
import unnamed.HashComputer
import unnamed.LoginUserSharedPref
import unnamed.PromoNewsAndTipsEntity
import unnamed.PromoNewsItem
import unnamed.UrlUtils
import unnamed.UserIdentificationDao
import unnamed.Validator
import unnamed.XmlJsonMapper

/** News and tips: promos whose deep link the app cannot open are dropped, the rest come by priority, then latest date first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsAndTipsPromoTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val parser = DeepLinkParser(
        Validator(UserIdentificationDao(context), Base64Codec, HashComputer(Base64Codec), LoginUserSharedPref(context, XmlJsonMapper())),
        UrlUtils(),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfiguration::class.java)) { _, m, _ -> error("unexpected ${m.name}") } as AppConfiguration)
    private val tagger = object : AnalyticsTagger {
        override val tagKey = ""
        override val eventName: String? = null
        override fun tag(tagKey: String, vararg customArguments: Pair<String, String>, customPrefix: String, eventName: String?) {}
    }

    private fun promo(title: String, priority: Int, month: Int, deepLink: String?) = PromoNewsAndTipsEntity(
        priority, title, "", "", "text", "Voir", "http://127.0.0.1/promo", true, null, deepLink, "", emptyList(), "",
        PromoNewsItem(priority, title, LocalDateTime.of(2026, month, 1, 0, 0), "", ""))

    @Test
    fun unhandledDeepLinksDroppedThenByPriorityThenLatest() {
        val promos = NewsAndTipsPromoUseCase(parser, tagger, PromoFormatter()).buildPromos(listOf(
            promo("low", 1, 5, null),
            promo("old", 5, 1, "ad.dpn.link.card"),
            promo("unknown link", 9, 1, "ad.dpn.link.nowhere"),
            promo("new", 5, 3, ""),
        ), PromoFeature.NewsAndTips)

        assertEquals(listOf("new", "old", "low"), promos.map { it.title })
    }
}
