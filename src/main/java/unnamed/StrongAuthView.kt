package unnamed

/**
 * View that shows a challenge, toggles submit, and closes.
 */
interface StrongAuthView : PresenterHolder<ProfileView2> {
    fun close()
    fun showChallenge(challenge: AbstractUtilityHolder?)
    fun setSubmitEnabled(submitEnabled: Boolean)
}
