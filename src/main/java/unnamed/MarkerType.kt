package unnamed

/** The kind of a marker. */
interface MarkerType
