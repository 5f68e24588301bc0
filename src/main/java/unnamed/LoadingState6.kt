package unnamed

/**
 * Content state while loading
 */
data class LoadingState6(val isOtpMail: Boolean) : ContentState {
    /**
     * Prints as "Loading" rather than the class name LoadingState6.
     */
    override fun toString(): String {
        return "Loading(isOtpMail=$isOtpMail)"
    }
}
