package unnamed

import android.app.Application
import android.os.Looper
import androidx.biometric.BiometricManager
import androidx.test.core.app.ApplicationProvider
import fr.lantabex.pulsar.appblueb2b.fake
import fr.lantabex.pulsar.securpass.domain.biometric.SecurPassBiometricManager
import fr.lantabex.pulsar.securpass.ui.card.VerifyCardViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** SecurPass' card check: when its screen's data can't be loaded (the network down), the screen shows the error instead of its loader. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VerifyCardLoadTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val offline = Single.error<Any>(IOException("offline"))
    private val config = fake<AppConfiguration> { name, _ -> if (name.contains("odule")) emptyList<ModuleConfiguration>() else error("unexpected $name") }
    private val tagger = object : AnalyticsTagger {
        override val tagKey = ""
        override val eventName: String? = null
        override fun tag(tagKey: String, vararg customArguments: Pair<String, String>, customPrefix: String, eventName: String?) {}
    }
    private val screen = fake<ScreenContract> { name, _ -> if (name == "getUiState") offline else null }
    private val status = SecurPassStatusRepository(fake { _, _ -> Schedulers.trampoline() }, fake { _, _ -> Single.never<Any>() },
        SafeStateFactory(), TokenStore(), fake { _, _ -> null })
    private val enrolment = SecurPassEnrolmentPresenter(PinValidator(), fake<KeyStoreWrapper> { name, _ -> if (name == "getSecurPassStatus") offline else error("unexpected $name") },
        SecurPassTokenSigner(), SecurPassBiometricManager(context, BiometricManager.from(context), null, config), fake { _, _ -> error("offline") }, config,
        SecurPassCacheResetter(screen, status, fake { _, _ -> null }), SecurPassWrapper(fake { _, _ -> error("offline") }), fake { _, _ -> error("offline") })
    private val viewModel = VerifyCardViewModel(object : ModelSource { override val model = Dispatchers.Unconfined }, enrolment,
        fake { _, _ -> error("offline") }, tagger, config, SecurPassManager(screen))

    @Test
    fun failedLoadShowsTheError() {
        viewModel.detectMode()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.currentState is ThrowableFailure)

        viewModel.retrieveStartEnrolmentData()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.currentState is ThrowableFailure)
    }
}
