package unnamed

/**
 * Where the smart withdrawal home goes once eligibility is known: subscription, contact, or the
 * user's tokens.
 */
sealed interface SmartWithdrawalHomeDestination

object DisplaySubscription : SmartWithdrawalHomeDestination

object DisplayContact : SmartWithdrawalHomeDestination

data class DisplayTokens(val tokens: List<SmartWithdrawalTokenModel>) : SmartWithdrawalHomeDestination
