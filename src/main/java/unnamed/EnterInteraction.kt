package unnamed

/**
 * Carries a qv3 value under the wa4 interaction type.
 */
class EnterInteraction(
    val enter: qv3
) : wa4
