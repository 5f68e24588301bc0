package unnamed

/**
 * Converts between a packed offset and its main and cross axis components.
 */
interface OffsetConverter {

    fun getMainAxis(offset: Long): Float

    fun getCrossAxis(offset: Long): Float

    /**
     * Builds the packed form that getMainAxis and getCrossAxis read back.
     */
    fun packOffset(mainChange: Float, crossChange: Float): Long

}
