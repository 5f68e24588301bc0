/*
 * Wraps an account with availability, points and sync error data; accountCopy returns the same
 * account instance, not a copy.
 */
package unnamed

data class AugmentedAccount(
    val account: Account,
    val allDataAvailable: Boolean,
    val casdenPoints: Float?,
    val syncErrorCode: ErrorCode2?,
) {

    val accountCopy: Account
        get() = account
}
