package fr.lantabex.pulsar.securpass.ui.validation.outband

import android.app.Application
import androidx.biometric.BiometricManager
import androidx.test.core.app.ApplicationProvider
import fr.lantabex.pulsar.appblueb2b.fake
import fr.lantabex.pulsar.securpass.domain.biometric.SecurPassBiometricManager
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.*

/** SecurPass out-of-band validation: pending operations are shown one after the other; an expired one says so; the screen closes when none is left. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OutbandValidationTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val scheduler = fake<SchedulerProvider> { _, _ -> Schedulers.trampoline() }
    private val config = fake<AppConfiguration> { name, _ -> if (name.contains("odule")) emptyList<ModuleConfiguration>() else error("unexpected $name") }
    private val tagger = object : AnalyticsTagger {
        override val tagKey = ""
        override val eventName: String? = null
        override fun tag(tagKey: String, vararg customArguments: Pair<String, String>, customPrefix: String, eventName: String?) {}
    }
    private val keyrings = fake<KeyringService> { _, _ -> error("offline") }
    private val transactions = SecurPassTransactionRepository(fake { _, _ -> error("offline") }, keyrings)
    private val biometrics = SecurPassBiometricManager(context, BiometricManager.from(context), null, config)
    private val queue = PendingTransactionQueue()
    private val validation = SecurPassValidationViewModel(transactions, biometrics, PinValidator(), SecurPassTransactionTranslator(),
        SecurPassCacheResetter(fake { _, _ -> null },
            SecurPassStatusRepository(scheduler, fake { _, _ -> Single.never<Any>() }, SafeStateFactory(), TokenStore(), fake { _, _ -> null }), queue),
        biometrics)

    @Test
    fun pendingOperationsAreShownInTurnThenTheScreenCloses() {
        val shown = mutableListOf<String>()
        val presenter = OutbandValidationPresenter(scheduler, PendingTransactionManager(transactions, XmlJsonMapper(), validation, keyrings, config),
            SecurPassNotifier(context), tagger, queue, validation, biometrics)
        presenter.attachView(fake<ConfirmOperationOutbandView> { name, args -> shown += listOfNotNull(name, (args.firstOrNull() as? Enum<*>)?.name, (args.firstOrNull() as? SecurPassTransaction)?.id).joinToString(" ") })
        queue.addPendingTransactions(listOf(SecurPassTransaction("t1", "k1", null, RequestStatus.FINISHED), SecurPassTransaction("t2", "k1", null, RequestStatus.CREATED)))

        presenter.showErrorMessage(null)
        assertEquals(listOf("showLoader", "hideLoader", "onOperationFinished EXPIRED"), shown)
        shown.clear()
        presenter.showEmpty()
        assertEquals(listOf("showLoader", "hideLoader", "showTransactionDetails t2"), shown)
        shown.clear()
        presenter.showEmpty()
        assertEquals(listOf("finish"), shown)
    }
}
