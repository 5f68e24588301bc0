package fr.lantabex.pulsar.subscription.ui.hub

import fr.lantabex.pulsar.appblueb2b.fake
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.PageView
import unnamed.PageloadPresenter
import unnamed.ProductType
import unnamed.SubscriptionFlag
import unnamed.SubscriptionHubModel
import unnamed.getSubscriptionModule

/** Subscription hub: the hub lists the product families the digital parameters switch on, in the module's order, and tags its page. */
class SubscriptionHubTest {
    private val module = getSubscriptionModule()
    private val config = fake<AppConfiguration> { name, _ -> if (name == "getModules") listOf(module) else error("unexpected $name") }
    private val tags = mutableListOf<String>()
    private val tagger = object : AnalyticsTagger {
        override val tagKey = ""
        override val eventName: String? = null
        override fun tag(tagKey: String, vararg customArguments: Pair<String, String>, customPrefix: String, eventName: String?) {
            tags += tagKey
        }
    }

    private fun openHub(vararg on: SubscriptionFlag): List<SubscriptionHubModel> {
        module.getFeatures().forEach { module.setFeatureEnabled(it, it in on) }
        val rendered = mutableListOf<SubscriptionHubModel>()
        PageloadPresenter(fake { _, _ -> Schedulers.trampoline() }, config, tagger).apply {
            attachView(fake<PageView> { name, args -> if (name == "render") rendered += args[0] as SubscriptionHubModel })
            start()
        }
        return rendered
    }

    @Test
    fun hubListsTheEnabledProductFamilies() {
        assertEquals(listOf(SubscriptionHubModel(emptyList())), openHub())
        assertEquals(listOf(SubscriptionHubModel(listOf(ProductType.CREDITS, ProductType.SAVINGS))),
            openHub(SubscriptionFlag.SAVINGS, SubscriptionFlag.SUBSCRIPTION, SubscriptionFlag.CREDITS, SubscriptionFlag.CREDIT_CAR_LOAN))
        assertEquals(listOf(SubscriptionHubModel(listOf(ProductType.INSURANCES))), openHub(SubscriptionFlag.INSURANCES))
        assertEquals(listOf("souscrire_application_Pageload_souscrire"), tags.distinct())
    }
}
