package unnamed

internal sealed interface DensityLabelProvider {
    val isVisible: Boolean
    val label: String

    /**
     * density may be omitted, so each implementation must handle a null value.
     */
    fun getScaledSize(density: sd2? = null): Float
}
