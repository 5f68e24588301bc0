package unnamed

/**
 * The secondary identifier step of the login, as its presenter drives it.
 */
interface SecondaryIdView : PresenterHolder<SecondaryIdPresenter2> {
    fun showChallenge(challenge: Message?)
    fun setSubmitEnabled(enabled: Boolean)
    fun close()
}
