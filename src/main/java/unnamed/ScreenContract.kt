package unnamed

import io.reactivex.rxjava3.core.Single

internal interface ScreenContract {

    /**
     * A Single gives one AccountList or an error per subscription, not a stream of updates.
     */
    val uiState: Single<AccountList>

    fun reset()

    fun getToolbarTitle(): String

    /** SecurPass is activated on this device (the SDK holds this terminal's keyring). */
    fun isActivated(): Boolean
}
