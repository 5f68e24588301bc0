package unnamed

/**
 * Only two orientations exist, so a when over this enum can be exhaustive.
 */
internal enum class Orientation2 {

    /** Vertical layout. */
    Vertical,

    /** Horizontal layout. */
    Horizontal
}
