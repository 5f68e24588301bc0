package unnamed

/** A section of a list. */
interface Section
