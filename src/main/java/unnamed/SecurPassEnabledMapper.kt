package unnamed

import io.reactivex.rxjava3.functions.Function

/**
 * `SecurPassEnabledMapper` checks that the SecurPass status is both available and enrolled.
 *
 */
object SecurPassEnabledMapper : Function<AccountList, Boolean> {

    override fun apply(t: AccountList): Boolean = toEnabledFlag(t)

    /**
     * Both flags are required; available but not enrolled gives false.
     */
    private fun toEnabledFlag(securPassStatus: AccountList): Boolean =
            securPassStatus.isAvailable && securPassStatus.isEnrolled
}
