package unnamed

import morpho.ccmid.sdk.data.PendingTransaction
import morpho.ccmid.sdk.data.Transaction
import morpho.ccmid.sdk.data.TransactionType
import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor

/**
 * The SDK transaction as the app sees it: only pending transactions carry a description (the
 * operation's JSON); a server state the app does not know is UNKNOWN.
 */
fun Transaction.toSecurPassTransaction(): SecurPassTransaction =
    SecurPassTransaction(
        id = id.orEmpty(),
        keyringId = keyring?.id.orEmpty(),
        descriptionJson = (this as? PendingTransaction)?.description,
        state = RequestStatus.entries.firstOrNull { it.name == status } ?: RequestStatus.UNKNOWN
    )

fun List<Transaction>.toSecurPassTransactions(): List<SecurPassTransaction> = map { it.toSecurPassTransaction() }

/** The SDK's transaction kind; UNKNOWN has none. */
internal fun OperationType4.toSdkOperationType(): TransactionType? =
    when (this) {
        OperationType4.SIGNATURE -> TransactionType.SIGNATURE
        OperationType4.AUTHENTICATION -> TransactionType.AUTHENTICATION
        OperationType4.UPDATE_AF -> TransactionType.UPDATE
        OperationType4.DELETE_KEYRING -> TransactionType.DELETE
        OperationType4.ROAMING -> TransactionType.ROAMING
        OperationType4.REGISTRATION -> TransactionType.REGISTRATION
        OperationType4.UNKNOWN -> null
    }

/** The SDK's factor type of the same name; UNKNOWN has none. */
fun AuthenticationMethod.toSdkAuthenticationMethod(): IAuthenticatorFactor.TYPE? =
    if (this == AuthenticationMethod.UNKNOWN) null else IAuthenticatorFactor.TYPE.valueOf(name)

/** The push token of a (token, platform) pair. */
val Pair<String?, String?>.token: String? get() = first

/** The push platform ("Google"...) of a (token, platform) pair. */
val Pair<String?, String?>.platform: String? get() = second
