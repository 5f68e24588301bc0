package unnamed

/**
 * The screen telling that a card feature may not be switched: its title, then the reason.
 */
internal interface FeatureNotAllowedView : PresenterHolder<FeatureNotAllowedPresenterContract> {
    fun displayMainTitle(mainTitle: Message)
    fun displayError(titleToDisplay: Message, messageToDisplay: Message)
}
