/*
 * Converts SDK keyrings into SecurPassKeyring items one for one, in list order. Each item copies
 * id, pan and serverUrl, and takes its status through toSecurPassStatus. An empty list gives an
 * empty list.
 */
package unnamed

import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor
import morpho.ccmid.sdk.model.Keyring
import morpho.ccmid.sdk.model.KeyringStatus

/**
 * isLocked is true if any authenticator factor is blocked, whatever the keyring status.
 */
fun List<Keyring>.toSecurPassItems(): List<SecurPassKeyring> =
    map { keyring ->
        SecurPassKeyring(
            id = keyring.id,
            pan = keyring.pan,
            status = keyring.keyringStatus.toSecurPassStatus(),
            serverUrl = keyring.serverUrl,
            isLocked = keyring.authenticatorFactors
                .firstOrNull { it.status == IAuthenticatorFactor.STATUS.BLOCKED } != null
        )
    }

/**
 * Each SDK status maps to the same-named LifecycleState. Because this is a when expression with no
 * else branch, it must cover every KeyringStatus value to compile.
 */
fun KeyringStatus.toSecurPassStatus(): LifecycleState =
    when (this) {
        KeyringStatus.CREATED -> LifecycleState.CREATED
        KeyringStatus.ACTIVE -> LifecycleState.ACTIVE
        KeyringStatus.SUSPENDED -> LifecycleState.SUSPENDED
        KeyringStatus.DELETED -> LifecycleState.DELETED
    }
