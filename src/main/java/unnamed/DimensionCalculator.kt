package unnamed

/** Image sizes for the document upload. */
object DimensionCalculator {
    /**
     * The size that fits [requestedWidth], keeping the ratio; an image already that narrow keeps
     * its size. 4000 x 3000 for 1920 gives 1920 x 1440.
     */
    fun fitDimensions(originWidth: Int, originHeight: Int, requestedWidth: Int): Pair<Int, Int> =
        if (originWidth <= requestedWidth) originWidth to originHeight
        else requestedWidth to (originHeight.toLong() * requestedWidth / originWidth).toInt()
}
