package unnamed

/** Int array indexed from its middle, so indices from -size / 2 are valid. */
@JvmInline
internal value class CenteredArray(private val data: IntArray) {

    /**
     * Index 0 maps to data[size / 2]; e.g. size 5 accepts -2..2.
     */
    fun getCentered(index: Int) = data[index + halfLength]

    private val halfLength: Int get() = data.size / 2

    fun setCentered(index: Int, value: Int) {
        data[index + halfLength] = value
    }
}
