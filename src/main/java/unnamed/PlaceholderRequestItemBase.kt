package unnamed

/** The base of the placeholder rows shown while a request runs. */
open class PlaceholderRequestItemBase
