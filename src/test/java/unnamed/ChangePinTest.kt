package unnamed

import fr.lantabex.pulsar.securpass.domain.exceptions.DifferentPinsException
import fr.lantabex.pulsar.securpass.domain.exceptions.PinRulesException
import fr.lantabex.pulsar.securpass.domain.exceptions.WrongCurrentPinException
import fr.lantabex.pulsar.sdk.domain.model.securpass.SecurPassEnrolmentStatus
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/** Change of the SecurPass PIN: the current PIN is checked (no attempt left resets SecurPass), the new one must follow the rules and be typed twice alike, then it is enrolled. */
class ChangePinTest {
    private val calls = mutableListOf<String>()

    private inline fun <reified T> fake(vararg answers: Pair<String, (Array<Any?>) -> Any>): T = answers.toMap().let { map ->
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            map[method.name]?.invoke(args ?: emptyArray()) ?: error("unexpected ${method.name}")
        } as T
    }

    private val screen = fake<ScreenContract>(
        "getUiState" to { _ -> Single.just(AccountList(SecurPassEnrolmentStatus.Unknown, EligibilityStatus2.UNDEFINED, ProvisionSource.UNDEFINED, "kr1")) },
        "reset" to { _ -> calls += "reset" })
    private val sdk = fake<AuthenticatorRegistry>(
        "restoreKeyring" to { a -> Single.just(SecurPassTransaction("tx-${a[0]}", a[0] as String, null, RequestStatus.CREATED)) },
        "verifyCode" to { a -> if (a[0] == "135790") Completable.complete() else Completable.error(WrongCurrentPinException(if (a[0] == "000000") 0 else 2)) })
    private val keyrings = fake<KeyringService>("fetchKeyPair" to { _ -> Single.just("http://127.0.0.1" to "kr1") })
    private val enrolment = fake<KeyStoreWrapper>("enrolPin" to { a -> calls += "enrol ${a[0]} ${a[1]}"; Completable.complete() })
    private val status = SecurPassStatusRepository(
        fake("mainScheduler" to { _ -> Schedulers.trampoline() }),
        fake<SecurPassStatusSource>("getEnrolmentStatus" to { _ -> Single.never<Any>() }, "getEnrolmentDetails" to { _ -> Single.never<Any>() }, "getPendingRequest" to { _ -> Single.never<Any>() }),
        SafeStateFactory(), TokenStore(), fake<TokenSource>())
    private val resetter = SecurPassCacheResetter(screen, status, fake<TransactionQueue>("clear" to { _ -> calls += "clear" }))
    private val viewModel = ChangePinViewModel(PinValidator(), SecurPassCredentialController(enrolment, screen, resetter, SecurPassTransactionRepository(sdk, keyrings)))

    @Test
    fun currentPinThenNewPinTwiceThenEnrolled() {
        viewModel.validate("111999").test().assertError(WrongCurrentPinException::class.java)
        assertEquals(PinStep.Intro, viewModel.changePinState)
        assertEquals(emptyList<String>(), calls)

        viewModel.validate("135790").test().assertComplete()
        assertEquals(PinStep.PinCreation(), viewModel.changePinState)

        viewModel.validate("123456").test().assertError(PinRulesException::class.java)
        assertEquals(PinStep.PinCreation(), viewModel.changePinState)
        viewModel.validate("258147").test().assertComplete()
        assertEquals(PinStep.Confirmation, viewModel.changePinState)
        viewModel.validate("258148").test().assertError(DifferentPinsException::class.java)
        viewModel.reset(displayDifferentPinError = true)
        assertEquals(PinStep.PinCreation(true), viewModel.changePinState)

        viewModel.validate("258147").test().assertComplete()
        viewModel.validate("258147").test().assertComplete()
        assertEquals(PinStep.Success, viewModel.changePinState)
        assertEquals(listOf("enrol 258147 tx-kr1"), calls)
    }

    @Test
    fun noAttemptLeftResetsSecurPass() {
        viewModel.validate("000000").test().assertError(WrongCurrentPinException::class.java)
        assertEquals(listOf("reset", "clear"), calls)
        assertEquals(PinStep.Intro, viewModel.changePinState)
    }
}
