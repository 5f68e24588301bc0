/*
 * Declares a strong-authentication view that shows a challenge, toggles submit and closes.
 */
package unnamed

interface StrongAuthView : PresenterHolder<ProfileView2> {
    fun close()
    fun showChallenge(challenge: Message?)
    fun setSubmitEnabled(submitEnabled: Boolean)
}
