package unnamed

import fr.lantabex.pulsar.appblueb2b.fake
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import fr.lantabex.pulsar.sdk.domain.model.card.CardStatusCode
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test

/** Card fraud alert: opening the alert puts the card in alert and keeps its unaccepted operations; the decision goes back with the bank, alert and card; a restricted alert marks the card blocked. */
class FraudAlertDecisionTest {
    private val calls = mutableListOf<String>()
    private var status = "01"

    private val api = fake<CardApi> { name, args ->
        calls += "$name ${args.joinToString()}"
        when (name) {
            "updateCardStatus" -> Single.just(CardFraudAlertEntity("A9", "C1", listOf(
                CardFraudAlertOperationEntity(merchantDesignation = "Librairie", acceptanceIndicator = true),
                CardFraudAlertOperationEntity(merchantDesignation = "Shop X")), status))
            "submitFraudAlertDecision" -> Single.just(DoubtRemovalRegistrationEntity("A9"))
            else -> error("unexpected $name")
        }
    }
    private val manager = FraudAlertManager(api, fake { name, args -> if (name == "getCard") Single.just(CardEntity3(cardId = args[0] as String)) else error("unexpected $name") }, CardManager(),
        fake { name, _ -> if (name == "getBank") UserParameters(bankCode = "13807") else error("unexpected $name") })

    @Test
    fun alertLoadedThenDecisionSent() {
        manager.loadFraudAlert("C1").blockingAwait()
        assertEquals("C1", manager.cardInfo?.cardId)
        assertEquals(true, manager.hasNoAlertData())
        assertEquals(listOf("Shop X"), manager.getUnresolvedAlerts().map { it.merchantDesignation })
        assertEquals(false, manager.isBlocked)

        manager.submitDecision(FraudAlertDecisionType.CONFIRMED_ALERT_WITH_OPPOSITION).blockingAwait()
        assertEquals(listOf("updateCardStatus C1, ${CardStatusCode.IN_ALERT.code}", "submitFraudAlertDecision 13807, A9, C1, CONFIRMED_ALERT_WITH_OPPOSITION"), calls)

        status = "03"
        manager.loadFraudAlert("C1").blockingAwait()
        assertEquals(true, manager.isBlocked)
    }
}
