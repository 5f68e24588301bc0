package unnamed

/**
 * Holds one HalResourceCache3 reference and declares no members of its own.
 */
internal class HalResourceCache3Holder(
  private val apiFacade: HalResourceCache3
)
