package unnamed

data class AugmentedAccount(
    private val account: Account,
    val allDataAvailable: Boolean,
    val casdenPoints: Float?,
    val syncErrorCode: ErrorCode?,
) {

    /**
     * Returns the held account itself; no copy is made here.
     */
    val accountCopy: Account
        get() = account
}
