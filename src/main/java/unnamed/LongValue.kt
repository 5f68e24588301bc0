package unnamed

/**
 * Carries one Long value wherever an Interaction is expected.
 */
internal class LongValue(
    val value: Long
) : Interaction
