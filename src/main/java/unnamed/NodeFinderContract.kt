package unnamed

/** Finds the watches connected to the phone (implemented with the Wear OS data layer). */
interface NodeFinderContract
