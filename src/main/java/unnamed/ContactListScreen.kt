package unnamed

/** The contact list screen that a [ContactListPresenterContract] presents. */
interface ContactListScreen : PresenterHolder<ContactListPresenterContract>
