package unnamed

/**
 * Two mutually exclusive axis-aligned orientations.
 */
internal enum class Orientation {
    /**
     * Along the horizontal axis.
     */
    Horizontal,

    /**
     * Along the vertical axis.
     */
    Vertical
}
