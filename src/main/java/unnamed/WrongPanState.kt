package unnamed

/**
 * The digits typed do not match the card: the screen shows how many attempts are left.
 */
data class WrongPanState(val remainingAttempts: Int) : ContentState
