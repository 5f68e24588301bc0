package unnamed

/**
 * The agency card of the contact home once loaded: a single, so each new contact home presenter
 * shows it at once instead of loading it again.
 */
class MainState {
    var agencyTitle: Message? = null
    var agencyDescription: Message? = null
}
