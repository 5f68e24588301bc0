/*
 * Wraps repository calls for smart-withdrawal tokens and information, mapping results into model
 * objects, and checks a PIN locally before it is encrypted for the security-code request.
 * validatePin must succeed before requestSecurityCode, since only a passing PIN is stored in
 * currentPin, and tokenRequest must be set before requestToken.
 */
package unnamed

import fr.lantabex.pulsar.sdk.authentication.datasource.AbstractPaddingSource
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.smartwithdrawal.SmartWithdrawalTokenRequestWapi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class SmartWithdrawalViewModel(
        private val smartWithdrawalRepository: SmartWithdrawalRepository,
        private val encryptor: AbstractPaddingSource,
        private val pulsarConfiguration: AppConfiguration
) {

    var tokenRequest: SmartWithdrawalTokenCreationModel? = null
    var selectedToken: SmartWithdrawalTokenModel? = null
    var attempts = -1

    var information: SmartWithdrawalAccountUiModel? = null

    companion object {
        private const val AES_DEFAULT_IV = "00000000"
    }

    var currentPin: String = ""

    fun deleteAllTokens(): Completable {
        return smartWithdrawalRepository.watchTokenUpdates()
    }

    fun deleteToken(tokenId: String): Completable {
        return smartWithdrawalRepository.watchToken(tokenId)
    }

    fun requestToken(): Single<SmartWithdrawalTokenModel> {
        // With tokenRequest unset, every field of the request is null.
        val tokenRequestWapi = SmartWithdrawalTokenRequestWapi(
                idCompteCible = tokenRequest?.account,
                dateRetrait = tokenRequest?.dateWithdrawal,
                montantRetrait = tokenRequest?.amount,
                codeSecret = tokenRequest?.secretCode
        )

        return smartWithdrawalRepository
                .requestToken(tokenRequestWapi)
                .map { SmartWithdrawalTokenModel(it) }
    }

    fun fetchTokens(): Single<List<SmartWithdrawalTokenModel>> {
        return smartWithdrawalRepository
                .getTokens()
                .map { listTokens -> listTokens.map { SmartWithdrawalTokenModel(it) } }
    }

    fun fetchWithdrawalInformation(): Single<SmartWithdrawalInformationModel> {
        return smartWithdrawalRepository
                .getInformation()
                .map { SmartWithdrawalInformationModel(it) }
    }

    fun validatePin(pinCode: String): Completable {
        // Character.getNumericValue returns -1 for a character with no numeric value, so letters
        // still take part in the checks.
        val digitList = pinCode.map { Character.getNumericValue(it) }
        // Example: 1112 fails on the repeat, 4321 fails as a sequence, and 1357 passes; an empty
        // or one-digit PIN also fails, because the sequence check is true below two digits.
        if (hasTripleRepeatedDigit(digitList) || isSequentialPin(digitList)) {
            return Completable.error(Throwable())
        }
        currentPin = pinCode
        return Completable.complete()
    }

    fun requestSecurityCode(): Single<PinCodeCreationModel> {
        return smartWithdrawalRepository.createPinCode(
                encryptor.encrypt(currentPin),
                AES_DEFAULT_IV,
                pulsarConfiguration.bank.bankCode
        )
    }

    /**
     * Each window of three consecutive digits with only one distinct value counts as a repeat, and
     * fewer than three digits give no window.
     */
    fun hasTripleRepeatedDigit(pins: List<Int>): Boolean = pins
            .windowed(3)
            .any { it.toSet().size == 1 }

    fun isSequentialPin(pins: List<Int>): Boolean = isArithmeticSequence(pins, 1) ||
            isArithmeticSequence(pins, -1)

    private tailrec fun isArithmeticSequence(
        digits: List<Int>,
        difference: Int
    ): Boolean = when {
        digits.size <= 1 -> true
        // Requires each next digit to equal the previous one plus difference, so for a difference
        // of 1, a 2 must follow a 1.
        digits.component1() != digits.component2() - difference -> false
        else -> isArithmeticSequence(digits.drop(1), difference)
    }
}
