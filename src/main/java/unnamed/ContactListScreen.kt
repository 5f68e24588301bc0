package unnamed

/** The contact list screen that a [ContactListView] presents. */
interface ContactListScreen : PresenterHolder<ContactListView>
